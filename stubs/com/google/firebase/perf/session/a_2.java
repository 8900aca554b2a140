package com.google.firebase.perf.session;

/** Minified Firebase Performance session (an id). */
public class a_2 {
    public final String a;

    public a_2(String id) { this.a = id; }
}
