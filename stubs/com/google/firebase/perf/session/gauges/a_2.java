package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.h;
import com.google.firebase.perf.v1.e;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Minified Firebase Performance memory gauge collector: b(timer) = one reading of the used heap, a = the readings. */
public class a_2 {
    public static final com.google.firebase.perf.logging.a_2 g = com.google.firebase.perf.logging.a_2.INSTANCE;
    public final ConcurrentLinkedQueue<e> a = new ConcurrentLinkedQueue<>();

    public e b(h timer) {
        Runtime rt = Runtime.getRuntime();
        return new e(timer.a, (int) ((rt.totalMemory() - rt.freeMemory()) / 1024));
    }
}
