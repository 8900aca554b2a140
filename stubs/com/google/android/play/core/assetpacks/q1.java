package com.google.android.play.core.assetpacks;

/** Stand-in for Play Core's asset-pack logger holder: e.b(level, message, args) logs. */
public final class q1 {
    public static final q1 e = new q1();

    public void b(int level, String message, Object... args) {
        android.util.Log.println(level, "AssetPacks", args.length == 0 ? message : String.format(message, args));
    }
}
