package ch.qos.logback.classic.net;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Minified name of kotlin.collections.CollectionsKt (CollectionsKt__CollectionsKt), parked here by R8. */
public final class a_2 {
    private a_2() {}
    public static <T> List<T> m(T x) { return CollectionsKt.listOf(x); }
    @SafeVarargs public static <T> List<T> n(T... xs) { return CollectionsKt.listOf(xs); }
    public static <T> int k(List<? extends T> list) { return CollectionsKt.getLastIndex(list); }
    public static void u() { CollectionsKt.throwIndexOverflow(); }
}
