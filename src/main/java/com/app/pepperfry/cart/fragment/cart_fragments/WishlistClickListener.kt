package com.app.pepperfry.cart.fragment.cart_fragments

import android.os.Bundle
import android.view.View
import com.app.pepperfry.common.navigation.Navigator2

/** The toolbar's wishlist icon (BaseFragment's menu): opens the wishlist screen. */
object WishlistClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Navigator2.instance.openScreen("wishlist", Bundle())
    }
}
