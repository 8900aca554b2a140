package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Minified name of kotlin.collections.CollectionsKt (___CollectionsKt); each member hands on. */
public final class m {
    private m() {}
    public static <T> T H(List<? extends T> list, int i) { return CollectionsKt.getOrNull(list, i); }
    public static <T> List<T> b0(Iterable<? extends T> it) { return CollectionsKt.toMutableList(it); }
    public static <T> List<T> b0(Collection<? extends T> it) { return CollectionsKt.toMutableList(it); }
    public static <T> List<T> V(Iterable<? extends T> it, Comparator<? super T> cmp) { return CollectionsKt.sortedWith(it, cmp); }
    public static <T> T G(List<? extends T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> List<T> Z(Iterable<? extends T> it) { return CollectionsKt.toList(it); }
    public static <T> List<T> W(Iterable<? extends T> it, int n) { return CollectionsKt.take(it, n); }
    public static <T> int I(List<? extends T> list, T e) { return list.indexOf(e); }
    public static <T> boolean C(Iterable<? extends T> coll, T e) { return CollectionsKt.contains(coll, e); }
}
