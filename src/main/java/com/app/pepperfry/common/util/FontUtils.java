package com.app.pepperfry.common.util;

/** Older name of {@link TypefaceUtils}. */
public final class FontUtils extends TypefaceUtils {
}
