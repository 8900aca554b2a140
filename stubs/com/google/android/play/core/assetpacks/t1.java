package com.google.android.play.core.assetpacks;

/** Stand-in for the Play Core asset-pack Dagger module (holds the context it was made with). */
public final class t1 {
    public final android.content.Context a;

    public t1(android.content.Context context) { this.a = context; }
}
