package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.h;
import com.google.firebase.perf.v1.b;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Minified Firebase Performance CPU gauge collector: b(timer) = one reading, b_3 = the readings. */
public class g {
    public static final com.google.firebase.perf.logging.a_2 f = com.google.firebase.perf.logging.a_2.INSTANCE;
    public final ConcurrentLinkedQueue<b> b_3 = new ConcurrentLinkedQueue<>();

    public b b(h timer) { return new b(timer.a); }
}
