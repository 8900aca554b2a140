/*
 * Runnable that uses an event name and a Bundle in one of two ways, chosen by the constructor that
 * built it. The (Bundle, String) constructor sets kind 0: run builds a Navigator to screen
 * "custom", with the bundle as internal meta and the name as source screen, and navigates. The
 * (String, Bundle) constructor sets kind 1: run logs the name and bundle implicitly through the
 * Facebook SDK's InternalAppEventsLogger.
 */
package com.app.pepperfry.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.app.pepperfry.common.navigation.Navigator;

public final class EventTask implements Runnable {
    public final Bundle bundle;
    public final String eventName;
    public final int kind;

    public EventTask(Bundle bundle, String eventName) {
        this.kind = 0;
        this.bundle = bundle;
        this.eventName = eventName;
    }

    public EventTask(String eventName, Bundle bundle) {
        this.kind = 1;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Bundle bundle = this.bundle;
                String eventName = this.eventName;
                Handler handler = MainActivity.handler;
                Navigator.Builder builder = new Navigator.Builder();
                builder.internalMeta = bundle;
                builder.screenName = "custom";
                builder.sourceScreenName = eventName;
                new Navigator(builder).navigate();
                return;
            // Every kind other than 0 takes this branch, though the constructors only ever set 0
            // or 1.
            default:
                String name = this.eventName;
                Bundle parameters = this.bundle;
                Context context = com.facebook.FacebookSdk.getApplicationContext();
                new com.facebook.appevents.InternalAppEventsLogger(context, null).logEventImplicitly(name, parameters);
                return;
        }
    }
}
