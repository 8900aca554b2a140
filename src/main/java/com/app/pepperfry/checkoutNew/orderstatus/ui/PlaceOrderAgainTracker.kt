/*
 * Callback run with a retry-order result that sends a place-order-again analytics event tagged
 * with the order's id. It then takes the same steps as the cart navigation handler: it clears the
 * store's pending non-apparel intent and pops back to the cart screen.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui

import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.util.PfStore
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import kotlin.jvm.functions.Function1

class PlaceOrderAgainTracker(
    private val order: OrderStatusResponse,
    private val fragment: OrderStatusFragment2
) : Function1<RetryOrderResponseModel, Unit> {

    override fun invoke(result: RetryOrderResponseModel) {

        val event = SegmentEvent.PLACE_ORDER_AGAIN_CLICKED
        val properties = Properties().also {
            // A null order id is sent as an empty string, so the order_id key is always set.
            it["order_id"] =
                order.orderId.orEmpty()
        }
        // Adds the platform and session properties to the event
        androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
        // Tracking goes through the Segment client built from the application context rather than
        // the fragment, and the name comes from the event enum entry.
        Analytics.with(PfApplication.instance.applicationContext).track(event.eventName, properties)

        PfStore.getInstance().clearNonApparelPendingIntent2()
        com.app.pepperfry.common.navigation.Navigator2.instance.popToFragment(CartFragment::class.java)
    }
}
