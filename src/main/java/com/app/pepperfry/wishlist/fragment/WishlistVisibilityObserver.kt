/*
 * Passes a Boolean to a WishlistFragment's loader: true shows the loader, false hides it.
 */
package com.app.pepperfry.wishlist.fragment

class WishlistVisibilityObserver(private val fragment: WishlistFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        when (p1) {
            true -> fragment.showLoader();
            false -> fragment.hideLoader();
        }
    }
}
