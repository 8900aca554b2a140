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
    public static int[] screenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[] {dm.widthPixels, dm.heightPixels};
    }

    /** A dimension resource in pixels. */
    public static int dimenPixels(Context context, int dimenRes) { return context.getResources().getDimensionPixelSize(dimenRes); }

    /** dp to pixels. */
    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    /** Data Matrix text tests: a decimal digit, and a character of the extended ASCII half (128-255). */
    public static boolean o(char c) { return c >= '0' && c <= '9'; }

    public static boolean p(char c) { return c >= 128 && c <= 255; }

    /** Data Matrix look-ahead: the encodation that suits the text from pos on, given the current one. */
    public static int r(CharSequence msg, int pos, int mode) { return com.google.zxing.datamatrix.encoder.e.a(msg, pos, mode); }
}
