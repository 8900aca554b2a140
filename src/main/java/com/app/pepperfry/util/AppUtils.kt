package com.app.pepperfry.util

/** The lms_data blocks the cart and wishlist requests carry. */
object AppUtils {
    /** The lms_data of a request made from the named page. */
    @JvmStatic
    fun getPageTag(page: String): HashMap<String, Any?> = hashMapOf("page" to page)

    /** The lms_data of a request about the given items (id to detail). */
    @JvmStatic
    fun toLmsData(items: Map<String, *>): HashMap<String, Any?> = hashMapOf("items" to items)

    class LmsDataWrapper(@JvmField val lmsData: Any?)
}

object PageNames {
    @JvmStatic
    fun of(page: String): HashMap<String, Any?> = AppUtils.getPageTag(page)
}
