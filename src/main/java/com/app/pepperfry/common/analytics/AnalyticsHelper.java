package com.app.pepperfry.common.analytics;

/** Event tracking for view models; see {@link AnalyticsTracker}. */
public final class AnalyticsHelper {
    public static void trackEvent(String action, String category, Object label, String screen) {
        AnalyticsTracker.trackEvent(action, category, label, screen);
    }
}
