package com.app.pepperfry.common.analytics;

/** Records the pages captured for session replay. */
public final class CapturedSCOPE {
    public static void saveCapturedPagesOnly(String page) {
        AnalyticsTracker.record("captured_page", page);
    }
}
