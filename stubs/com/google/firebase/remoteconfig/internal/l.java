package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

/** Minified Remote Config fetch metadata: a = its preferences, b = the write lock. */
public class l {
    public final SharedPreferences a;
    public final Object b = new Object();

    public l(SharedPreferences prefs) { this.a = prefs; }
}
