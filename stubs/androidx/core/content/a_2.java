package androidx.core.content;

import android.content.Context;

/** Minified name of androidx.core.content.ContextCompat: a = its lock object, c = getColor. */
public final class a_2 {
    private a_2() {}
    public static final Object a = new Object();
    public static int c(Context context, int id) { return ContextCompat.getColor(context, id); }
}
