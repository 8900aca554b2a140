package com.app.pepperfry.common.util;

/** Older name of {@link PreferenceUtils}. */
public final class PrefUtil extends PreferenceUtils {
}
