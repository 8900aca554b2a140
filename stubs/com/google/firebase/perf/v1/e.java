package com.google.firebase.perf.v1;

/** Minified Firebase Performance memory reading: the time it was taken (µs) and the used heap (kB). */
public class e {
    public final long a;
    public final int b;

    public e(long timeMicros, int usedKb) { this.a = timeMicros; this.b = usedKb; }
}
