/*
 * Holds the UTF-8 JSON media type for OkHttp request bodies.
 */
package com.app.pepperfry.common.constants;

import okhttp3.MediaType;

public final class NetworkConstants {
    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
}
