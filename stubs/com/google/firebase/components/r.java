package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** Minified name of OptionalProvider: a = the handler waiting for the provider, b = the provider (q.a until set). */
public class r<T> implements Provider<T> {
    public static final int c = 0;

    public Deferred.DeferredHandler<T> a;
    public volatile Provider<T> b = (Provider<T>) (Provider) q.a;

    public r(Deferred.DeferredHandler<T> handler) { this.a = handler; }

    @Override public T get() { return b.get(); }
}
