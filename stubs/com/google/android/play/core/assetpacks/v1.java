package com.google.android.play.core.assetpacks;

/** Stand-in for a Play Core asset-pack Dagger factory (see Factory). */
public final class v1 extends Factory {
    public v1(Object... deps) { super(deps); }
}
