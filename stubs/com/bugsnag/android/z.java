package com.bugsnag.android;

/** Minified Bugsnag value wrapper (stand-in): a = the wrapped value. */
public final class z {
    public final Object a;

    public z(Object value) { this.a = value; }
}
