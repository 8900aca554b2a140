package com.app.pepperfry.common.network

/** Full URLs of API paths. */
object UrlHelper {
    @JvmStatic
    fun getCompleteUrl(path: String?, queryParams: Map<String, String>?): String = UrlBuilder.buildUrl(path, queryParams)
}
