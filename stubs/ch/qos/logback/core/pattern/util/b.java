package ch.qos.logback.core.pattern.util;

import kotlin.jvm.internal.Intrinsics;

/** Minified name of kotlin.jvm.internal.Intrinsics (R8-merged with a few statics); each member hands on. */
public final class b {
    private b() {}
    public static void m(Object o, String p) { Intrinsics.checkNotNullParameter(o, p); }
    public static void n(Object o, String p) { Intrinsics.checkParameterIsNotNull(o, p); }
    public static boolean f(Object x, Object y) { return Intrinsics.areEqual(x, y); }
    public static void l(Object o, String e) { Intrinsics.checkNotNullExpressionValue(o, e); }
    public static void j(Object o, String e) { Intrinsics.checkExpressionValueIsNotNull(o, e); }
    public static void w(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
    public static String u(String s, Object o) { return Intrinsics.stringPlus(s, o); }
    public static void k(Object o) { Intrinsics.checkNotNull(o); }
    public static int o(int x, int y) { return Intrinsics.compare(x, y); }
    /** Debug and error log lines of the bot-detection code merged here. */
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
    public static void h(String tag, String msg) { android.util.Log.e(tag, msg); }
    /** kotlinx.coroutines launch with defaults (the mask 3 leaves context and start at their defaults). */
    public static kotlinx.coroutines.Job s(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
            kotlinx.coroutines.CoroutineStart start,
            kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
            int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                context != null ? context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                start != null ? start : kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
