package com.google.android.play.core.assetpacks;

/** Stand-in for a Play Core asset-pack Dagger factory (see Factory). */
public final class r1 extends Factory {
    public r1(Object... deps) { super(deps); }
}
