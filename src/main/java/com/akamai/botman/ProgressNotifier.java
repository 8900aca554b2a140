/*
 * Stores the latest progress in the CcaState singleton and posts it to that state's dialog
 * callback on the main thread, using a ProgressRunnable.
 */
package com.akamai.botman;

import android.os.Handler;
import android.os.Looper;

import com.lormeto.cyfsecurity.CCADialogActivity;

import java.util.Objects;

/**
 * Stores progress and posts it to the dialog callback on the main thread.
 */
public final class ProgressNotifier {

    public ProgressNotifier() {
        CcaState state = CcaState.instance;
    }

    public final void postProgress(float progress) {
        CcaState state = CcaState.instance;
        state.progress = progress;
        CCADialogActivity.ProgressCallback callback = state.callback;
        // If no callback is registered, this throws NullPointerException after the progress has
        // already been stored.
        Objects.requireNonNull(callback);
        int dialogState = CCADialogActivity.state;
        new Handler(Looper.getMainLooper()).post(new com.lormeto.cyfsecurity.ProgressRunnable(callback, progress));
    }
}
