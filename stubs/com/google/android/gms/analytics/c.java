package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics (play-services-analytics), which no registry here serves: GoogleAnalytics (minified name c). */
public class c {
    private static c instance;
    private c() {}
    /** getInstance. */
    public static synchronized c a(Context context) { if (instance == null) instance = new c(); return instance; }
    /** newTracker. */
    public i b(String trackingId) { return new i(trackingId); }
}
