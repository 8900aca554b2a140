package kotlin.collections;

/** Minified name of kotlin.collections.ArraysKt: C = contains. */
public final class f {
    private f() {}
    public static <T> boolean C(T[] arr, T e) { return ArraysKt.contains(arr, e); }
    public static boolean C(int[] arr, int e) { return ArraysKt.contains(arr, e); }
}
