package com.google.android.play.core.internal;

/** Stand-in for Play Core's repackaged Dagger DelegateFactory: field a is the provider filled in later. */
public final class f0<T> implements h0<T> {
    public h0<T> a;

    @Override public T a() {
        if (a == null) throw new IllegalStateException();
        return a.a();
    }
}
