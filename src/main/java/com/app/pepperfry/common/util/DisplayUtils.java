package com.app.pepperfry.common.util;

/** Same as {@link TypefaceUtils#dpToPx}. */
public final class DisplayUtils extends TypefaceUtils {
}
