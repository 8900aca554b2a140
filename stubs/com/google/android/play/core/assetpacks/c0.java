package com.google.android.play.core.assetpacks;

/** Stand-in for a Play Core asset-pack Dagger factory (see Factory). */
public final class c0 extends Factory {
    public c0(Object... deps) { super(deps); }
}
