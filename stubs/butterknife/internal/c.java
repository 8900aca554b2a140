package butterknife.internal;

import android.view.View;

/** Minified name of butterknife.internal.Utils: c = findRequiredView, b = castView. */
public final class c {
    private c() {}
    public static View c(View source, int id, String who) { return Utils.findRequiredView(source, id, who); }
    public static <T> T b(View view, int id, String who, Class<T> cls) { return Utils.castView(view, id, who, cls); }
}
