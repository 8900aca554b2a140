package com.google.android.play.core.assetpacks;

import com.google.android.play.core.internal.h0;

/**
 * Stand-in base for the Play Core asset-pack Dagger factories (a1, c0, e1, p0, r1, u1, v1):
 * Play Core is not served here and asset packs are not used, so a factory keeps its dependencies
 * and provides nothing.
 */
public class Factory implements h0<Object> {
    final Object[] deps;

    public Factory(Object... deps) { this.deps = deps; }

    @Override public Object a() { return null; }
}
