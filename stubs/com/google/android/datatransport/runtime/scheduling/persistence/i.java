package com.google.android.datatransport.runtime.scheduling.persistence;

/** Minified name of datatransport PersistedEvent: b = id, c = context, a = event. */
public abstract class i {
    public abstract long b();

    public abstract com.google.android.datatransport.runtime.q c();

    public abstract com.google.android.datatransport.runtime.m a();
}
