/*
 * RxJava Action that runs MainActivity's start-up setup in a fixed order. It starts loading the
 * Tag Manager container with a packaged fallback resource. It fills the static
 * com.payu.india.Payu.a_2.b field once, initializes Analytics, and passes the stored user id to
 * AppsFlyer when a user is saved. Finally it starts AppsFlyer and logs an af_app_launch event.
 */
package com.app.pepperfry.main;

import android.os.Handler;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.Analytics;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tagmanager.TagManager;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Action {

    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Handler handler = MainActivity.handler;
        TagManager tagManager = TagManager.getInstance(PfApplication.instance);
        tagManager.setVerboseLoggingEnabled(false);
        // The load runs asynchronously: ContainerCallback gets the result, or a timed-out result
        // after 2 seconds, and this method goes on without waiting.
        tagManager.loadContainerPreferNonDefault("GTM-XXXXXXX", R.raw.gtm5dzl5bv).setResultCallback(new ContainerCallback(activity), 2L, TimeUnit.SECONDS);
        // Double-checked creation: the unlocked null test skips the lock once the field is set,
        // and the second test inside the lock stops two threads from both creating it.
        if (com.payu.india.Payu.a_2.b == null) {
            synchronized(com.payu.india.Payu.a_2.class) {
                if (com.payu.india.Payu.a_2.b == null) {
                    com.payu.india.Payu.a_2.b = new com.payu.india.Payu.a_2(activity);
                }
            }
        }

        Analytics.initialize(activity.getApplicationContext());
        // The customer id is set before start below; with no stored user it is left unset.
        if (PreferenceUtils.getUser() != null) {
            AppsFlyerLib.getInstance().setCustomerUserId(PreferenceUtils.getUserId());
        }

        AppsFlyerLib.getInstance().start(PfApplication.instance, activity.getString(R.string.afDevKey));
        HashMap<String, Object> eventValues = new HashMap<>();
        // The map is empty, so the launch event carries no values.
        AppsFlyerLib.getInstance().logEvent(Analytics.appContext, "af_app_launch", eventValues);
    }

    public InitTask(MainActivity activity) {
        this.activity = activity;
    }

}
