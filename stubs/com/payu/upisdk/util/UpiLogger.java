package com.payu.upisdk.util;

import android.content.Context;
import com.payu.payuanalytics.analytics.model.AnalyticsLogger;

/** Stand-in for the PayU UPI SDK's logger: log = debug log, getAnalytics = a logger of analytics events. */
public final class UpiLogger {
    private UpiLogger() {}

    public static void log(String message) { android.util.Log.d("PAYU", message); }

    public static AnalyticsLogger getAnalytics(Context context) { return new AnalyticsLogger(context); }
}
