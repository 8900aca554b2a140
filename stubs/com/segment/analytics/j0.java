package com.segment.analytics;

/** Minified name of com.segment.analytics.Traits: h() = a new Traits. */
public class j0 extends Traits {
    public j0() { super(); }
    public static j0 h() { return new j0(); }
}
