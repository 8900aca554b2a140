package com.app.pepperfry.common.analytics;

import android.content.Context;

/** The application context handed to attribution calls. */
public final class AppAnalytics {
    public static Context context = Analytics.applicationContext();
}
