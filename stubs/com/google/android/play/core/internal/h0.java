package com.google.android.play.core.internal;

/** Stand-in for Play Core's repackaged javax.inject.Provider (Play Core is not served here): a = get. */
public interface h0<T> {
    T a();
}
