package kotlin.text;

import java.util.List;

/** Minified name of kotlin.text.StringsKt (Strings facade); each member hands on (the int masks of $default calls are ignored). */
public final class s {
    private s() {}
    public static boolean Q(CharSequence cs, CharSequence other, boolean ignoreCase) { return StringsKt.contains(cs, other, ignoreCase); }
    public static CharSequence p0(CharSequence cs) { return StringsKt.trim(cs); }
    public static List<String> j0(CharSequence cs, String[] delimiters, int limit, int mask) { return StringsKt.split(cs, delimiters, false, limit); }
    public static int X(CharSequence cs, String str, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(cs, str, start, ignoreCase); }
    public static int W(CharSequence cs, char ch, int start, boolean ignoreCase, int mask) { return StringsKt.indexOf(cs, ch, start, ignoreCase); }
}
