package com.google.android.datatransport.runtime.scheduling.persistence;

/** Minified datatransport store operation run in a critical section: q = run it. */
public interface d {
    Object q();
}
