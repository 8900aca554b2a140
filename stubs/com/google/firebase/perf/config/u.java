package com.google.firebase.perf.config;

/** Minified Firebase Performance preferences holder: a = its shared preferences (made once). */
public class u {
    public android.content.SharedPreferences a;
}
