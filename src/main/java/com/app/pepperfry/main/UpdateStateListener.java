/*
 * Play Core listener for in-app update state. When the state reports the downloaded status, it
 * calls b() on the activity's update manager if one is set.
 */
package com.app.pepperfry.main;

import android.os.Handler;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

public class UpdateStateListener implements StateUpdatedListener {

    public final MainActivity activity;

    @Override
    public final void onStateUpdate(Object state) {
        MainActivity activity = this.activity;
        Handler handler = MainActivity.handler;
        // Install status 11: the update has been downloaded
        if (((InstallState)state).c() == 11) {
            com.google.android.play.core.appupdate.b appUpdateManager = activity.appUpdateManager;
            // A null manager, or any other status, leaves the update untouched.
            if (appUpdateManager != null) {
                appUpdateManager.b();
                return;
            }
        }
    }

    public UpdateStateListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

}
