package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** R8 outline parked under this name (no library has it): inflating a row, StringBuilder endings. */
public final class ViewInflater {
    private ViewInflater() {}
    public static View inflate(ViewGroup context, int layoutId, ViewGroup parent, boolean attach, String expr) {
        View view = LayoutInflater.from(context.getContext()).inflate(layoutId, parent, attach);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, expr);
        return view;
    }
    public static String appendChar(StringBuilder sb, Object x, char c) { return sb.append(x).append(c).toString(); }
}
