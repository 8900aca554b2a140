package retrofit2.adapter.rxjava2;

/** A Play Core Dagger provider that R8 parked under this name: b, providing nothing (see play.core.assetpacks.Factory). */
public final class c {
    public static final com.google.android.play.core.internal.h0<Object> b = new com.google.android.play.core.assetpacks.Factory();

    private c() {}
}
