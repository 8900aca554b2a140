package com.lormeto.cyfsecurity;

/** Hands one progress value to the challenge dialog's callback. */
public final class ProgressRunnable implements Runnable {
    private final CCADialogActivity.ProgressCallback callback;
    private final float progress;

    public ProgressRunnable(CCADialogActivity.ProgressCallback callback, float progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override public void run() { callback.onProgress(progress); }
}
