/*
 * Packs one of three deferred actions into a Runnable, chosen by an integer kind fixed at
 * construction, so any code that runs a Runnable can trigger it. run() casts target and argument
 * to the types that kind expects. A mismatched pairing therefore fails with ClassCastException
 * only when run() executes, not when the object is built.
 */
package com.facebook.internal;

import android.os.Bundle;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    // Selects which task run() performs on target and argument.
    public final int taskKind;

    /**
     * kind is not range-checked: any value other than 0 or 1 takes the default branch in run().
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        this.taskKind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 ignores argument. Kind 1 needs a LoginLogger target and a Bundle argument. Every
        // other kind needs an AnalyticsDataManager target and a String argument.
        switch (taskKind) {
            case 0:
                ((FetchedAppGateKeepersManager.Callback) target).onCompleted();
                return;
            case 1:
                com.facebook.login.LoginLogger loginHandler = (com.facebook.login.LoginLogger) target;
                Bundle extras = (Bundle) argument;
                ch.qos.logback.core.pattern.util.b.m(loginHandler, "this$0");
                ch.qos.logback.core.pattern.util.b.m(extras, "$bundle");
                // LoginLogger keeps its events logger private; an implicit logger for the same app
                // records the heartbeat.
                new com.facebook.appevents.InternalAppEventsLogger(com.facebook.FacebookSdk.getApplicationContext(),
                        com.facebook.FacebookSdk.getApplicationId()).logEventImplicitly("fb_mobile_login_heartbeat", extras);
                return;
            default:
                com.payu.payuanalytics.analytics.manager.AnalyticsDataManager batchProcessor = (com.payu.payuanalytics.analytics.manager.AnalyticsDataManager) target;
                String content = (String) argument;
                ch.qos.logback.core.pattern.util.b.m(batchProcessor, "this$0");
                ch.qos.logback.core.pattern.util.b.m(content, "$msg");
                // The message is appended first, and only then is the pending send resumed.
                batchProcessor.appendEvent(content);
                batchProcessor.resumePendingSend();
                return;
        }
    }

}
