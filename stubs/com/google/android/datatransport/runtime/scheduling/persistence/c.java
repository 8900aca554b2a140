package com.google.android.datatransport.runtime.scheduling.persistence;

/** Minified datatransport store operation run in a critical section: d = run it. */
public interface c {
    Object d();
}
