/*
 * Handles the reply to a buy-now request. On a "success" status, ignoring case, it reports one
 * unit of the product to the Segment and Unbxd trackers. It then replaces the current screen with
 * a cart screen marked as a buy-now visit; any other status does nothing.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse

class BuyNowResponseHandler(private val fragment: VipProductFragment) :
    (AddToCartResponse) -> Unit {

    override fun invoke(res: AddToCartResponse) {
        with(fragment) {
            when (res.status.value.equals("success", ignoreCase = true)) {
                true -> {
                    innerHolder
                    val productId = productDetailsModel?.productId.toString()
                    val productMap = HashMap<String, Int>()
                    // The quantity is fixed at 1 here, whatever quantity the fragment holds.
                    productMap[productId] = 1
                    ProductAnalyticsSender.sendProductAnalytics(
                        productMap,
                        SegmentData("VIP", SegmentEvent.ADD_TO_CART),
                        null,
                        null
                    )
                    UnbxdTracker.track(productId, 1, true)

                    // The arguments mark the visit with event_source "buy_now" and buy_now set to
                    // true; the other cart path in this package passes "obw" and false.
                    val bundle = Bundle()
                    bundle.putString("event_source", "buy_now")
                    bundle.putBoolean("buy_now", true)
                    val cartFragment = CartFragment()
                    cartFragment.arguments = bundle
                    Navigator2.instance.replaceFragment(cartFragment, true)
                }

                else -> {}
            }
        }
    }
}
