package androidx.recyclerview.widget;

/** R8 outline (StringBuilder helper) parked under this name. */
public final class m {
    private m() {}
    public static String a(StringBuilder sb, boolean x, char c) { return sb.append(x).append(c).toString(); }
}
