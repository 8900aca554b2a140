package com.segment.analytics;

/** Minified name of com.segment.analytics.Properties: i = putValue. */
public class f0 extends Properties {
    public f0() { super(); }
    public f0 i(String key, Object value) { putValue(key, value); return this; }
}
