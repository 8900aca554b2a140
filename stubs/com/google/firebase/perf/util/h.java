package com.google.firebase.perf.util;

/** Minified Firebase Performance Timer: a = the wall time it was made at (µs). */
public class h {
    public final long a = System.currentTimeMillis() * 1000;
}
