package com.google.android.gms.common.logging;

/** Minified name of com.google.android.gms.common.logging.Logger (a tagged logger). */
public class a_2 {
    public final String tag;

    public a_2(String tag) { this.tag = tag; }
}
