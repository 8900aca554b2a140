package com.app.pepperfry.util

/** The wishlist state lives in PfStore; this is the name the listing screens look it up by. */
object WishlistDao {
    @JvmStatic
    fun getInstance(): PfStore = PfStore.instance
}
