package androidx.room.util;

import android.os.Parcel;
import java.util.Collection;
import java.util.Iterator;

/** R8 outlines (data-class hashCode step, Parcel list header, String.format) parked under this name. */
public final class e {
    private e() {}
    public static int a(Object x, int acc, int m) { return (acc + (x == null ? 0 : x.hashCode())) * m; }
    public static Iterator c(Parcel out, int flag, Collection list) {
        out.writeInt(flag);
        out.writeInt(list.size());
        return list.iterator();
    }
    public static String b(Object[] args, int n, String fmt, String expr) {
        String s = String.format(fmt, java.util.Arrays.copyOf(args, n));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, expr);
        return s;
    }
}
