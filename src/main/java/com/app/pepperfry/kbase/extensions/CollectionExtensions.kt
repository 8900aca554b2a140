package com.app.pepperfry.kbase.extensions

/** The list and string checks under the holder names some Java callers use. */
object CollectionExtensions {
    @JvmStatic fun isNotEmptyList(list: List<*>?): Boolean = list.isNotEmptyList
}

object ListExtensions {
    @JvmStatic fun isNotNullOrEmpty(list: List<*>?): Boolean = list.isNotEmptyList
}

object CommonExtensions {
    @JvmStatic fun isNotNullOrEmpty(list: List<*>?): Boolean = list.isNotEmptyList
    @JvmStatic fun isNullOrEmpty(value: String?): Boolean = !value.isNotEmptyString
}
