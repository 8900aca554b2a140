package com.google.android.gms.common.internal;

/** Minified name of com.google.android.gms.common.internal.Preconditions: g = checkNotEmpty, j = checkNotNull. */
public final class p {
    private p() {}

    public static String g(String s) { return Preconditions.checkNotEmpty(s); }

    public static <T> T j(T o) { return Preconditions.checkNotNull(o); }
}
