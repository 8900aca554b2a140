package com.payu.upisdk.util;

/** A Play Core Dagger provider that R8 parked under this name: b_3, providing nothing (see play.core.assetpacks.Factory). */
public final class a_2 {
    public static final com.google.android.play.core.internal.h0<Object> b_3 = new com.google.android.play.core.assetpacks.Factory();

    private a_2() {}
}
