package com.app.pepperfry.util

/** Other names the screens look the shared session state (PfStore) up by. */
object ProductCache {
    @JvmStatic
    fun getInstance(): PfStore = PfStore.instance
}

object WishlistManager {
    @JvmStatic
    fun getInstance(): PfStore = PfStore.instance
}

object SessionData {
    @JvmStatic
    fun getInstance(): PfStore = PfStore.instance
}

object AppGlobals {
    @JvmStatic
    fun getInstance(): PfStore = PfStore.instance
}
