package com.app.pepperfry.common.util;

/** Older name of {@link StringUtils}. */
public final class StringUtil extends StringUtils {
}
