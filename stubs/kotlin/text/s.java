package kotlin.text;

import java.util.List;

/**
 * Minified name of kotlin.text.StringsKt (Strings facade): j0 = split (the int mask of the $default call is ignored).
 * Kept for its one caller, the card expiry check (androidx.collection.d.t), which is left as it is.
 */
public final class s {
    private s() {}
    public static List<String> j0(CharSequence cs, String[] delimiters, int limit, int mask) { return StringsKt.split(cs, delimiters, false, limit); }
}
