package kotlin.collections;

/** Minified name of kotlin.collections.CollectionsKt (__IterablesKt): x = collectionSizeOrDefault. */
public final class h {
    private h() {}
    public static <T> int x(Iterable<? extends T> it, int def) { return CollectionsKt.collectionSizeOrDefault(it, def); }
}
