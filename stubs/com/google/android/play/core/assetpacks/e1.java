package com.google.android.play.core.assetpacks;

/** Stand-in for a Play Core asset-pack Dagger factory (see Factory). */
public final class e1 extends Factory {
    public e1(Object... deps) { super(deps); }
}
