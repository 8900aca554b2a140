/*
 * Maps font indices to Manrope asset paths and loads each Typeface once, keeping it in a static
 * cache keyed by path. The size helpers turn dp and sp values into whole pixels for the context's
 * display.
 */
package com.app.pepperfry.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, by index: 8 regular, 9 bold, 10 medium, 12 semi-bold; any other index gives
 * the regular font. The files sit in assets/fonts.
 */
public class TypefaceUtils {
    public static final int REGULAR = 8;
    public static final int BOLD = 9;
    public static final int MEDIUM = 10;
    public static final int SEMI_BOLD = 12;

    /**
     * Guarded because loadFont is synchronized. Loaded typefaces stay cached for the life of the
     * process.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    static String fontPath(int font) {
        switch (font) {
            case BOLD: return "fonts/Manrope-Bold.ttf";
            case MEDIUM: return "fonts/Manrope-Medium.ttf";
            case SEMI_BOLD: return "fonts/Manrope-SemiBold.ttf";
            default: return "fonts/Manrope-Regular.ttf";
        }
    }

    public static Typeface getTypeface(Context context, int font) {
        return loadFont(context, fontPath(font));
    }

    static synchronized Typeface loadFont(Context context, String path) {
        Typeface typeface = CACHE.get(path);
        // A null context with nothing cached skips loading and gives the default typeface.
        if (typeface == null && context != null) {
            try {
                // Loads through the application context, so a cached font holds no activity.
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                CACHE.put(path, typeface);
            } catch (RuntimeException missing) {
                return Typeface.DEFAULT;
            }
        }
        return typeface != null ? typeface : Typeface.DEFAULT;
    }

    public static int dpToPx(Context context, int dp) {
        // For example, 16dp at density 2.5 gives 40px; fractions round to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Pixels for a text size given in sp. */
    public static int textSize(Context context, int sp) {
        // sp also scales with the user's font-size setting, not only with density.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int getFontSize(Context context, int sp) {
        return textSize(context, sp);
    }
}
