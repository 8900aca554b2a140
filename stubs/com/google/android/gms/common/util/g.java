package com.google.android.gms.common.util;

/** Minified name of com.google.android.gms.common.util.PlatformVersion: a = isAtLeastO. */
public final class g {
    private g() {}

    public static boolean a() { return PlatformVersion.isAtLeastO(); }
}
