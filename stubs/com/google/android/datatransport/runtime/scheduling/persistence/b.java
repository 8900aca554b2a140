package com.google.android.datatransport.runtime.scheduling.persistence;

/** Minified name of datatransport's generated PersistedEvent. */
public final class b extends i {
    private final long id;
    private final com.google.android.datatransport.runtime.q context;
    private final com.google.android.datatransport.runtime.m event;

    public b(long id, com.google.android.datatransport.runtime.q context, com.google.android.datatransport.runtime.m event) {
        this.id = id; this.context = context; this.event = event;
    }

    @Override public long b() { return id; }
    @Override public com.google.android.datatransport.runtime.q c() { return context; }
    @Override public com.google.android.datatransport.runtime.m a() { return event; }
}
