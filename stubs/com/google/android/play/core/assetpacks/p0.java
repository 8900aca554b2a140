package com.google.android.play.core.assetpacks;

/** Stand-in for a Play Core asset-pack Dagger factory (see Factory). */
public final class p0 extends Factory {
    public p0(Object... deps) { super(deps); }
}
