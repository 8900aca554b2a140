package com.app.pepperfry.main;

/** The install-state listener the in-app update flow registers: UpdateStateListener by its other name. */
public final class UpdateInstallListener extends UpdateStateListener {
    public UpdateInstallListener(MainActivity activity) {
        super(activity);
    }
}
