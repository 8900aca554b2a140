package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.q;

/** Minified name of datatransport WorkInitializer: b = the store, c = the scheduler. */
public class k {
    public final q b;
    public final Scheduler c;

    public interface Scheduler {
        void a(com.google.android.datatransport.runtime.q context, int attempt);
    }

    public k(q store, Scheduler scheduler) { this.b = store; this.c = scheduler; }
}
