package ch.qos.logback.core.util;

/** A Play Core Dagger provider that R8 parked under this name: b, providing nothing (see play.core.assetpacks.Factory). */
public final class f {
    public static final com.google.android.play.core.internal.h0<Object> b = new com.google.android.play.core.assetpacks.Factory();

    private f() {}
}
