/*
 * Runs once a color variant leaves the wishlist: sets its wishlist flag to 0, redraws its row in
 * the sheet, and reports its key with false to MoreColorsSheet.activeListener when both are
 * non-null.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.MoreColorItem

class RemoveWishListCallback(
    private val color: MoreColorItem,
    private val fragment: MoreColorsSheet,
    private val index: Int
) : Function2<Boolean?, Any?, Unit> {
    override fun invoke(success: Boolean?, wishlistedColor: Any?) {
        color.setInWishlist(0)
        fragment.adapter.notifyItemChanged(index, color)
        val productId = color.key

        val listener = MoreColorsSheet.activeListener
        if (productId != null && listener != null) {
            listener.onWishListToggled(productId, false)
        }
    }
}
