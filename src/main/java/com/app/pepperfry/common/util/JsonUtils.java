package com.app.pepperfry.common.util;

/** Same as {@link JsonUtil}. */
public final class JsonUtils extends JsonUtil {
}
