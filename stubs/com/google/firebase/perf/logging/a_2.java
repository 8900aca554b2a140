package com.google.firebase.perf.logging;

/** Minified Firebase Performance logger (a stand-in tag holder). */
public class a_2 {
    public static final a_2 INSTANCE = new a_2();
}
