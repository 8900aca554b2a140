package com.app.pepperfry.common.analytics.segment;

import com.app.pepperfry.common.analytics.AnalyticsTracker;

/** Screen views for Segment, by section and page. */
public final class SegmentUtils {
    public static void trackScreenView(String section, String page) {
        AnalyticsTracker.trackScreenView(section + " || " + page);
    }
}
