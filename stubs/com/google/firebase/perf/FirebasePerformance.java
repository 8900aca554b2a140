package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

/** Stand-in for Firebase Performance Monitoring (not served here): traces and metrics are kept locally, nothing is sent. */
public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() { return INSTANCE; }

    public HttpMetric newHttpMetric(String url, String httpMethod) { return new HttpMetric(url, httpMethod); }

    public Trace newTrace(String name) { return new Trace(name); }

    public static Trace startTrace(String name) { Trace trace = new Trace(name); trace.start(); return trace; }
}
