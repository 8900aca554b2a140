package kotlin.text;

/** Minified name of kotlin.text.StringsKt (StringsJVM); each member hands on. */
public final class o {
    private o() {}
    public static boolean F(String a, String b, boolean ignoreCase) { return StringsKt.equals(a, b, ignoreCase); }
    public static boolean M(String s, String prefix, boolean ignoreCase) { return StringsKt.startsWith(s, prefix, ignoreCase); }
    public static boolean M(String s, String prefix) { return StringsKt.startsWith(s, prefix, false); }
    public static String J(String s, String oldValue, String newValue, boolean ignoreCase) { return StringsKt.replace(s, oldValue, newValue, ignoreCase); }
    public static String J(String s, String oldValue, String newValue) { return StringsKt.replace(s, oldValue, newValue, false); }
    public static boolean G(CharSequence s) { return StringsKt.isBlank(s); }
}
