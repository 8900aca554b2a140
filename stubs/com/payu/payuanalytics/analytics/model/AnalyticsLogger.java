package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/** Stand-in for the PayU analytics logger: events go to the debug log (nothing is uploaded). */
public class AnalyticsLogger {
    public final Context analytics;

    public AnalyticsLogger(Context context) { this.analytics = context; }

    public void logEvent(String event) { android.util.Log.d("PayuAnalytics", event); }
}
