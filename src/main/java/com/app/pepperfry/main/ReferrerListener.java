/*
 * Install Referrer callback bound to a MainActivity and the client it uses. After a successful
 * setup it reads the referrer string and posts a DeferredTask with it to the main looper. It then
 * sets pfryInstallReferrer to true in the activity's preferences and ends the connection.
 */
package com.app.pepperfry.main;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerListener implements InstallReferrerStateListener {

    public final MainActivity activity;

    public final InstallReferrerClient client;

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // 0 is InstallReferrerResponse.OK; for any other code nothing runs and the connection is
        // left open.
        if (responseCode == 0) {
            ReferrerDetails details;
            try {
                details = this.client.getInstallReferrer();
            } catch (RemoteException exception) {
                // A failed read ends the connection and returns before the flag is written.
                this.client.endConnection();
                return;
            }

            String referrer = details.getInstallReferrer();
            Context context = this.activity;
            Handler handler = MainActivity.handler;
            Handler mainHandler = new Handler(context.getMainLooper());
            // The task gets the activity as its context, the referrer string and kind 0.
            mainHandler.post(new DeferredTask(context, referrer, 0));
            // The flag is written after posting, so it is set whether or not the posted task has
            // run yet.
            this.activity.getPreferences(0).edit().putBoolean("pfryInstallReferrer", true).apply();
            this.client.endConnection();
        }

    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    public ReferrerListener(MainActivity activity, InstallReferrerClient client) {
        super();
        this.activity = activity;
        this.client = client;
    }

}
