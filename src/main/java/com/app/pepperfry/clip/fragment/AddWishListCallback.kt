/*
 * Runs once a color variant has been added to the wishlist: it sets the item's wishlist flag to 1
 * and redraws that row in the sheet's adapter.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.MoreColorItem
import com.app.pepperfry.productactions.models.ProductActionResponseModel

class AddWishListCallback(
    private val color: MoreColorItem,
    private val fragment: MoreColorsSheet,
    private val index: Int
) : Function2<ProductActionResponseModel?, Any?, Unit> {
    override fun invoke(response: ProductActionResponseModel?, wishlistedColor: Any?) {
        color.setInWishlist(1)
        fragment.adapter.notifyItemChanged(index, color)
        val productId = color.key

        // The key is reported as added only when both the color key and
        // MoreColorsSheet.activeListener are non-null.
        val sheet = MoreColorsSheet.activeListener
        if (productId != null && sheet != null) {
            sheet.onWishListToggled(productId, true)
        }
    }
}
