/*
 * Resolves fonts through TypefaceUtils: MANROPE_BOLD holds its bold font path, and getCustomFont
 * loads any path.
 */
package com.app.pepperfry.common.util;

import android.content.Context;
import android.graphics.Typeface;

/** Fonts by asset path. */
public final class FontUtil {
    public static final String MANROPE_BOLD = TypefaceUtils.fontPath(TypefaceUtils.BOLD);

    public static Typeface getCustomFont(Context context, String path) {
        return TypefaceUtils.loadFont(context, path);
    }
}
