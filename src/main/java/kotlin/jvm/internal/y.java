package kotlin.jvm.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * R8-merged statics parked under this name: the app's screen-size and dp helpers, the view-model
 * scope, and character tests.
 */
public final class y {
    private y() {}

    /** Screen size in pixels: {width, height}. */
    public static int[] l(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    /** A dimension resource in pixels. */
    public static int i(Context context, int dimenRes) { return context.getResources().getDimensionPixelSize(dimenRes); }

    /** dp to pixels. */
    public static float g(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static kotlinx.coroutines.CoroutineScope k(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    public static boolean o(char c) { return kotlin.text.CharsKt.isWhitespace(c); }

    public static boolean p(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
}
