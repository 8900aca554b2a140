package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.q;

/** Minified name of datatransport Uploader: c and i = its event stores. */
public class i {
    public final q c;
    public final q i;

    public i(q eventStore, q clientHealthStore) { this.c = eventStore; this.i = clientHealthStore; }
}
