package com.bugsnag.android;

/** Stand-in for the Bugsnag SDK (com.bugsnag:bugsnag-android), which no registry here serves: its facade. */
public final class Bugsnag {
    private Bugsnag() {}
    public static void notify(Throwable t) { l.c(t); }
    public static void addMetadata(String section, String key, Object value) { l.a(section, key, value); }
    public static void leaveBreadcrumb(String message) {}
}
