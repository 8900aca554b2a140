package com.akamai.botman;

import com.lormeto.cyfsecurity.CCADialogActivity;

/**
 * Shared progress state for the dialog.
 *
 * This is a singleton.
 */
public final class CcaState {

    // Single instance of the singleton.
    public static final CcaState instance = new CcaState();

    // The callback that receives progress updates for the activity.
    public CCADialogActivity.ProgressCallback callback;

    // Last reported progress.
    public float progress;
}
