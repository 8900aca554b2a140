package com.bugsnag.android;

/** Stand-in for the Bugsnag SDK (com.bugsnag:bugsnag-android), which no registry here serves: the user state (minified name m3). */
public class m3 {
    public l3 a;
    /** Tells observers the user changed (nothing observes here). */
    public void a() {}
}
