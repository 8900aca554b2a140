package com.google.firebase.perf.v1;

/** Minified Firebase Performance CPU reading: the time it was taken (µs). */
public class b {
    public final long a;

    public b(long timeMicros) { this.a = timeMicros; }
}
