package com.google.firebase.inject;

/** Minified name of com.google.firebase.inject.Deferred; a_3 = DeferredHandler (e = handle the provider once it is there). */
public interface a_2<T> {
    interface a_3<T> {
        void e(b<T> provider);
    }
}
