package androidx.core.view;

/** R8 outlines (StringBuilder helpers) parked under this name. */
public final class d {
    private d() {}
    public static String b(StringBuilder sb, Object x, char c) { return sb.append(x).append(c).toString(); }
    public static StringBuilder c(char c) { return new StringBuilder().append(c); }
}
