package com.facebook.internal.security;

import android.content.Context;
import android.widget.Toast;

/**
 * R8-merged statics under this name: a = a Play Core Dagger provider (provides nothing), o = Toast.makeText.
 */
public final class c {
    public static final com.google.android.play.core.internal.h0<Object> a = new com.google.android.play.core.assetpacks.Factory();

    private c() {}

    public static Toast o(Context context, int resId, int duration) { return Toast.makeText(context, resId, duration); }
}
