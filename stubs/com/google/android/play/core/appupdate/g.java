package com.google.android.play.core.appupdate;

/** Stand-in for a Play Core app-update Dagger factory (see assetpacks.Factory). */
public final class g extends com.google.android.play.core.assetpacks.Factory {
    public g(Object... deps) { super(deps); }
}
