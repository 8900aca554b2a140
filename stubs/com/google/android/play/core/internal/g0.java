package com.google.android.play.core.internal;

/** Stand-in for Play Core's repackaged Dagger DoubleCheck: b(provider) = a provider that asks once and keeps the value. */
public final class g0<T> implements h0<T> {
    private static final Object UNSET = new Object();
    private h0<T> provider;
    private Object value = UNSET;

    private g0(h0<T> provider) { this.provider = provider; }

    public static <T> h0<T> b(h0<T> provider) { return provider instanceof g0 ? provider : new g0<>(provider); }

    @SuppressWarnings("unchecked")
    @Override public synchronized T a() {
        if (value == UNSET) { value = provider.a(); provider = null; }
        return (T) value;
    }
}
