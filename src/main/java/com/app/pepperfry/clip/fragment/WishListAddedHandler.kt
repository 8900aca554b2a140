/*
 * Handles an add to the wishlist from the clip grid: the pair's second value must be a
 * ClipProductDataModel, whose name goes to onWishListToggled before its row is redrawn.
 */
package com.app.pepperfry.clip.fragment

import com.app.pepperfry.clip.models.ClipProductDataModel

class WishListAddedHandler(private val f: ClipFragment) :
    Function2<Any?, Pair<*, *>, Unit> {
    override fun invoke(resp: Any?, arg: Pair<*, *>) {
        (arg.second as ClipProductDataModel).name?.let {
            f.onWishListToggled(it, true)
        }
        val pos = f.clipAdapterRd.items.indexOf(arg.second)
        f.clipAdapterRd.notifyItemChanged(pos)
    }
}
