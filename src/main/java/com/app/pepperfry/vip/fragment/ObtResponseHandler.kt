/*
 * Opens the cart screen after an add-to-cart reply whose status is "success" in any case, with
 * event_source "obw" and buy_now false; unlike the buy-now handler it sends no analytics and needs
 * no fragment.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse

class ObtResponseHandler : (AddToCartResponse) -> Unit {
    override fun invoke(res: AddToCartResponse) {
        when (res.status.value.equals("success", true)) {
            true -> {
                val bundle = Bundle()
                bundle.putString("event_source", "obw")
                bundle.putBoolean("buy_now", false)
                val cartFragment = CartFragment()
                cartFragment.arguments = bundle
                Navigator2.instance.replaceFragment(cartFragment, true)
            }

            else -> {}
        }
    }
}
