package com.google.firebase.components;

import com.google.firebase.inject.a_2;
import com.google.firebase.inject.b;

/** Minified name of OptionalProvider: a = the handler waiting for the provider, b = the provider (q.a until set). */
public class r<T> implements b<T> {
    public static final int c = 0;

    public a_2.a_3<T> a;
    public volatile b<T> b = (b<T>) (b) q.a;

    public r(a_2.a_3<T> handler) { this.a = handler; }

    @Override public T get() { return b.get(); }
}
