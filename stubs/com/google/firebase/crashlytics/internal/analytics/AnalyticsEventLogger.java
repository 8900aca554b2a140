package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Stand-in for Crashlytics' analytics event sink (Crashlytics is not served here). */
public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
