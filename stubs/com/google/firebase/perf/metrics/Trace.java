package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Firebase Performance trace: times itself and keeps its counters (nothing is sent). */
public class Trace {
    public final String name;
    private final Map<String, Long> counters = new HashMap<>();
    private long startNanos, stopNanos;

    public Trace(String name) { this.name = name; }

    public void start() { startNanos = System.nanoTime(); }

    public void stop() { stopNanos = System.nanoTime(); }

    public void incrementMetric(String counter, long by) { counters.merge(counter, by, Long::sum); }

    public long getLongMetric(String counter) { Long v = counters.get(counter); return v == null ? 0 : v; }

    public long getDurationNanos() { return stopNanos - startNanos; }
}
