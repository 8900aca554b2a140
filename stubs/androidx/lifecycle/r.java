package androidx.lifecycle;

/** A Play Core asset-pack Dagger factory that R8 parked under this name (see play.core.assetpacks.Factory). */
public final class r extends com.google.android.play.core.assetpacks.Factory {
    public r(Object... deps) { super(deps); }
}
