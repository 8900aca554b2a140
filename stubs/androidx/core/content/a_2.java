package androidx.core.content;

/** Minified name of androidx.core.content.ContextCompat: a = its lock object (private in ContextCompat; getColor callers now name ContextCompat). */
public final class a_2 {
    private a_2() {}
    public static final Object a = new Object();
}
