package com.bugsnag.android;

/** Stand-in for the Bugsnag SDK (com.bugsnag:bugsnag-android), which no registry here serves: Bugsnag (minified name l): reports go to the log. */
public final class l {
    private static final p CLIENT = new p();
    private l() {}
    /** addMetadata(section, key, value). */
    public static void a(String section, String key, Object value) { CLIENT.a(section, key, value); }
    public static p b() { return CLIENT; }
    /** notify(throwable). */
    public static void c(Throwable t) { CLIENT.e(t, null); }
}
