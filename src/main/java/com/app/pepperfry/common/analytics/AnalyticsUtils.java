package com.app.pepperfry.common.analytics;

/** Event tracking for start-up screens; see {@link AnalyticsTracker}. */
public final class AnalyticsUtils {
    public static void trackEvent(String action, String category, String label, String screen) {
        AnalyticsTracker.trackEvent(action, category, label, screen);
    }
}
