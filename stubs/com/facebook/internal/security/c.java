package com.facebook.internal.security;

/**
 * R8-merged statics under this name: a = a Play Core Dagger provider (provides nothing).
 */
public final class c {
    public static final com.google.android.play.core.internal.h0<Object> a = new com.google.android.play.core.assetpacks.Factory();

    private c() {}
}
