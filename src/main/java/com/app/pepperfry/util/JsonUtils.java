package com.app.pepperfry.util;

/** The JSON helper under the name the cart code uses; see common.util.JsonUtil. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return com.app.pepperfry.common.util.JsonUtil.toJson(value);
    }
}
