/*
 * Maps a CartProduct to the string form of its productId.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.vip.models.requestModel.CartProduct

object RequestIdMapper : (CartProduct) -> String {
    override fun invoke(p: CartProduct) =
        p.productId.toString()
}
