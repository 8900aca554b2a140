package com.google.android.datatransport.cct.internal;

/** Minified name of datatransport LogResponse: a = next request wait in ms. */
public class h {
    public final long a;

    public h(long nextRequestWaitMillis) { this.a = nextRequestWaitMillis; }
}
