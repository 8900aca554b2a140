package kotlin.collections;

/**
 * Minified name of kotlin.collections.ArraysKt: C = contains. Kept for its one caller, the card expiry check
 * (androidx.collection.d.t), which is left as it is.
 */
public final class f {
    private f() {}
    public static <T> boolean C(T[] arr, T e) { return ArraysKt.contains(arr, e); }
}
