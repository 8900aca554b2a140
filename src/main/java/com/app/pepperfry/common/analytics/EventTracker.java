package com.app.pepperfry.common.analytics;

import android.content.Context;

/** Sign-in and registration events; GA itself stays off. */
public final class EventTracker {
    public static boolean isGaEnabled = false;

    public static void logEvent(Context context, String action, String category, String label, String screen) {
        AnalyticsTracker.trackEvent(action, category, label, screen);
    }
}
