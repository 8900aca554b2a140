/*
 * Handles a removal from the wishlist for a clip grid product: only on success does it redraw the
 * pair's second value's row and then report that product's name to onWishListToggled with false.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.ClipProductDataModel

class WishListRemovedHandler(private val fragment: ClipFragment) : Function2<Boolean, Pair<*, *>, Unit> {
    override fun invoke(success: Boolean, pair: Pair<*, *>) {
        if (success) {
            val pos = fragment.clipAdapterRd.items.indexOf(pair.second)
            fragment.clipAdapterRd.notifyItemChanged(pos)
            (pair.second as ClipProductDataModel).name?.let {
                fragment.onWishListToggled(it, false)
            }
        }
    }
}
