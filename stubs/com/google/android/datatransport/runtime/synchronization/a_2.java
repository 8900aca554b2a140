package com.google.android.datatransport.runtime.synchronization;

/** Minified name of datatransport SynchronizationGuard; a_3 = CriticalSection (b = execute). */
public interface a_2 {
    interface a_3<T> {
        T b();
    }
}
