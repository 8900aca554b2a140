/*
 * Runs one deferred task against a target object, chosen by the integer kind given at
 * construction. Each branch casts target to the type it expects, so a mismatched pair fails with
 * ClassCastException when run() executes. The tasks cover a callback dispatch, an overlay
 * background, a cart-viewed analytics event, checkout address loading, opening order status and
 * sizing a wallet list. The target's state is read only when the runnable executes, not when it is
 * built.
 */
package androidx.room

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.fragment.gst.GstinFragment
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel
import com.app.pepperfry.checkoutAddress.fragment.CheckoutAddressFragment
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.checkoutNew.fragment.CheckoutBaseFragment
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.wallet.fragment.WalletSummaryFragment
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class y(
    val target: Any,
    val kind: Int
) : Runnable {
    // kind selects which deferred task runs against target.
    override fun run() {
        // Kinds 0 to 4 each have their own branch, and every other value falls through to the
        // wallet branch, so kind 7 also treats target as a WalletSummaryFragment.
        when (kind) {
            0 -> {
                val callback = (target as e0).a
                emptyList<Any>()
                callback.dispatch()
            }
            1 -> {
                val fragment = target as GstinFragment
                val clTransparentView = fragment.binding.clTransparent.clTransparentView as ConstraintLayout
                clTransparentView.setBackgroundOrDefault(0, 3)
            }
            2 -> {
                val viewModel = target as CartViewModel
                val event = SegmentEvent.CART_VIEWED
                val itemsInCart = viewModel.getItemsInCartCount()
                val deliverable = viewModel.getDeliverableCount()
                val notDeliverable = viewModel.getNotDeliverableCount()
                val outOfStock = viewModel.getOutOfStockCount()
                // cartId is null while the cart LiveData holds no value, and it is stored as null
                // in the event properties.
                val cartId = viewModel.cart.value?.cartId
                val pincode = viewModel.getPincode()
                val properties = com.segment.analytics.f0()
                properties["cart_id"] = cartId
                properties["items_in_cart"] = itemsInCart
                properties["products_deliverable"] = deliverable
                properties["products_not_deliverable"] = notDeliverable
                properties["oos_products"] = outOfStock
                properties["pincode"] = pincode
                i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
                // The Analytics instance comes from the application context, so sending the event
                // needs no fragment or activity.
                Analytics.with(PfApplication.instance.applicationContext).track(event.eventName, properties)
            }
            3 -> {
                val fragment = target as CheckoutAddressFragment
                // An invisible fragment is skipped without retrying, so a run that happens while
                // the screen is hidden loads nothing.
                if (fragment.isVisible) {
                    // Addresses are only requested when none are loaded yet (loadAddresses checks).
                    fragment.getViewModel6().loadAddresses(fragment.buyNow)
                }
            }
            4 -> {
                val fragment = target as CheckoutBaseFragment
                val pendingAction = fragment.viewModel.orderId
                // A null orderId means there is no order status to open, and the branch does
                // nothing.
                if (pendingAction != null) {
                    fragment.openOrderStatus(pendingAction, false, false, null)
                }
            }
            else -> {
                val fragment = target as WalletSummaryFragment
                // Views are looked up only while the fragment is attached. A detached fragment
                // leaves the list untouched.
                if (fragment.isAdded) {
                    // Sizes the expiring list to show three rows.
                    val rvExpiring = ViewIds.rvExpiring
                    val recyclerView = fragment.findCachedViewById(rvExpiring) as RecyclerView?
                    val manager = recyclerView?.layoutManager as LinearLayoutManager?
                    val firstChild: View? = manager?.getChildAt(0)
                    // A list with no laid-out children has no row to measure, and its height stays
                    // as it was.
                    if (firstChild != null) {
                        val measuredHeight = firstChild.measuredHeight
                        val list: View? = fragment.findCachedViewById(rvExpiring) as RecyclerView?
                        if (list != null) {
                            val layoutParams = list.layoutParams as ViewGroup.LayoutParams
                            // For example, a first row measured at 120 px sets the list height to
                            // 360 px, which assumes every row has the same height.
                            layoutParams.height = measuredHeight * 3
                            // Assigning layoutParams again through the setter makes the view
                            // request a new layout, so the new height takes effect.
                            list.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }
}
