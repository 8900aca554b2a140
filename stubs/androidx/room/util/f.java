package androidx.room.util;

/** R8 outlines (StringBuilder helpers) parked under this name. */
public final class f {
    private f() {}
    public static String a(StringBuilder sb, Object x, char c) { return sb.append(x).append(c).toString(); }
    public static String b(StringBuilder sb, Object x, char c) { return sb.append(x).append(c).toString(); }
}
