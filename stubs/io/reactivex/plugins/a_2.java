package io.reactivex.plugins;

/** Minified name of io.reactivex.plugins.RxJavaPlugins: b(t) = onError. */
public final class a_2 {
    private a_2() {}
    public static void b(Throwable t) { RxJavaPlugins.onError(t); }
}
