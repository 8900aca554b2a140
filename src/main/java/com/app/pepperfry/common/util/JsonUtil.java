/*
 * Converts objects to JSON text and back through one shared Gson instance. The Type overload is
 * for generic targets, such as lists, that a Class cannot describe.
 */
package com.app.pepperfry.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to and from objects with Gson. */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
