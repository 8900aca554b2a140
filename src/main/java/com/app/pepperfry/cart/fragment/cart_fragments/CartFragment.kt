package com.app.pepperfry.cart.fragment.cart_fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import com.app.pepperfry.cart.contract.CartStockStatus
import com.app.pepperfry.cart.models.cart_models.PincodeResponseModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.observables.CartMainModel
import com.app.pepperfry.databinding.CartFragmentBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.DismissListener
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.models.notifyme.NotifyMeResponseModel
import com.app.pepperfry.application.PfApplication.Companion.instance
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

/**
 * Each inner class below is a callback that reads this fragment's binding and viewModel when it
 * runs, so it must only fire while the view exists.
 */
abstract class CartFragment : BaseFragment() {

    private lateinit var binding: CartFragmentBinding
    private var cartSummary: CartMainModel? = null
    private lateinit var pinCodeAppliedMethod: String

    private inner class RenderCartDataReference(
        private val cartFragment: CartFragment?
    ) : Function1<CartMainModel?, Unit> {
        override fun invoke(cartMainModel: CartMainModel?) {
            // Stored even when null or empty, so a later pincode result reports the cart id of the
            // most recent cart.
            cartSummary = cartMainModel
            // A null model, a null item list and an empty item list all lead to the empty-cart
            // state.
            if (cartMainModel != null && !cartMainModel.items.isNullOrEmpty()) {
                // All-out-of-stock is tested before partial out-of-stock, so a cart with every
                // item out of stock gets the stronger status.
                val stockStatus = when {
                    cartMainModel.isAllOutOfStock -> CartStockStatus.ALL_OUT_OF_STOCK
                    cartMainModel.hasOutOfStockItems -> CartStockStatus.HAS_OUT_OF_STOCK_ITEMS
                    else -> CartStockStatus.HAS_VALID_ITEMS
                }
                // The shared store is updated before rendering, so code that reads it during
                // rendering sees this cart's values.
                PfStore.getInstance().bagId = cartMainModel.bagId
                PfStore.getInstance().allPdpInventory = cartMainModel.allPdpInventory.toString()
                renderCart(cartMainModel)
                binding.emptyCartLayout.hide()
                // Returning here keeps the empty-state branch from running for a cart with items.
                return
            }
            // Empty cart: hide the cart views and show the empty state
            viewModel.refresh()
            binding.cartItemsLayout.hide()
            binding.cartSummaryLayout.hide()
            (binding.checkoutSection.checkoutLayout as ConstraintLayout).hide()
            binding.emptyCartLayout.show()
            binding.layoutEmptyCart.tvLetsAdd.setTextIfNotEmpty(resources.getString(R.string.lets_add_items))
            val emptyCart = binding.layoutEmptyCart
            emptyCart.btnOpenWishlist.text = resources.getString(R.string.open_wishlist)
            emptyCart.btnHome.text = resources.getString(R.string.home)
            emptyCart.btnOpenWishlist.setOnClickListener { openWishlist() }
            emptyCart.btnHome.setOnClickListener { openHome() }
            // When the model itself is null, the count passed on is null.
            updateCartCount(cartMainModel?.cartCount)
            val properties = Properties()
            properties["page_type"] = "Empty"
            androidx.room.i.d(properties, "page_name", "Empty Cart", "fet-id", "pf_session_id")
            properties["platform"] = "app_android"
            androidx.core.graphics.e.e(instance, "Empty", "Empty Cart", properties)
        }
    }

    private inner class SubmitToastReference(
        private val cartFragment: CartFragment?
    ) : Function1<String, Unit> {
        override fun invoke(str: String) {
            // Any message string is shown as-is, anchored to dummyCl.
            showSnackbarWithIconDefault(binding.dummyCl, str)
        }
    }

    private inner class NotifySuccessReference(
        private val cartFragment: CartFragment?
    ) : Function1<Pair<NotifyMeResponseModel?, String>, Unit> {

        override fun invoke(pair: Pair<NotifyMeResponseModel?, String>) {
            val (first, itemId) = pair
            // A null response or blank text does nothing at all, not even a refresh.
            if (first != null && first.text.isNotEmptyString()) {
                viewModel.refresh()
                val bundle = Bundle()
                bundle.putString("item_id", itemId)
                val bottomSheetNotifyMeFragment = BottomSheetNotifyMeFragment()
                bottomSheetNotifyMeFragment.arguments = bundle
                bottomSheetNotifyMeFragment.listener = CartNotifyMeListener(this@CartFragment)

                // The refresh above still runs, but the sheet is not shown while the coupon
                // overlay is visible.
                if (binding.couponOverlay.couponOverlay.visibility != View.VISIBLE) {
                    bottomSheetNotifyMeFragment.show(childFragmentManager, "")
                }
            }
        }
    }

    private inner class ClearCartReference(
        private val cartFragment: CartFragment?
    ) : Function1<String, Unit> {
        override fun invoke(str: String) {
            // Only the exact string "success" triggers a refetch. The checkbox is read when the
            // delayed task runs, 200 ms later, not when it is posted.
            if (str == "success") {
                Handler(Looper.getMainLooper()).postDelayed(
                    { cartFragment?.checkOutCartFetch(binding.pincodeSection.cartCheckBox.isChecked) },
                    200
                )
            }
        }
    }

    private inner class PinCodeAppliedReference(
        private val cartFragment: CartFragment?
    ) : Function1<PincodeResponseModel?, Unit> {
        override fun invoke(pincodeResponseModel: PincodeResponseModel?) {
            if (pincodeResponseModel != null) {
                // Both city and state must be present to save the pincode. If exactly one is
                // blank, neither message is shown, but analytics below still run.
                if (pincodeResponseModel.city.isNotEmptyString() && pincodeResponseModel.state.isNotEmptyString()) {
                    PreferenceUtils.save("pincode", pincodeResponseModel.pincode)
                    // For example, pincode "123456" and city "Sometown" give "123456, Sometown".
                    // The same text is saved and displayed.
                    val format = String.format(
                        "%s, %s",
                        pincodeResponseModel.pincode,
                        pincodeResponseModel.city
                    )
                    PreferenceUtils.save("city_pincode", format)
                    binding.pincodeSection.tvPincodeLocation.text = format
                    binding.pincodeSection.tvPincodeMessage.show()
                    binding.pincodeSection.tvPincodeMessage.text = resources.getString(R.string.pincode_sucessfully_added)
                    binding.pincodeSection.tvPincodeMessage.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.my_order_delivered)
                    )
                    CartTimeoutTimer(this@CartFragment).start()
                } else if (pincodeResponseModel.city.isBlankString() && pincodeResponseModel.state.isBlankString()) {
                    binding.pincodeSection.tvPincodeMessage.show()
                    binding.pincodeSection.tvPincodeMessage.text = getString(R.string.enter_valid_pin_code)
                    binding.pincodeSection.tvPincodeMessage.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.bg_red)
                    )
                }
                // Either error counts as not serviceable. "Serviceable" needs no errors plus
                // details. With neither, no event is sent.
                if (pincodeResponseModel.addressError != null || pincodeResponseModel.assemblyError != null) {
                    AnalyticsTracker.trackEvent(
                        "Check Pincode", "Cart", pincodeResponseModel.pincode +
                                "| Not Serviceable", "Cart"
                    )
                } else if (pincodeResponseModel.serviceabilityDetails != null) {
                    AnalyticsTracker.trackEvent(
                        "Check Pincode",
                        "Cart",
                        pincodeResponseModel.pincode + "| Serviceable",
                        "Cart"
                    )
                }
                val event = SegmentEvent.CART_DELIVERY_CHECKED
                val response =
                    if (pincodeResponseModel.addressError == null) "Success" else "Failed"
                val cartId = this@CartFragment.cartSummary?.cartId
                val itemsInCart = viewModel.itemsInCartCount()
                val productsDeliverable = viewModel.deliverableCount()
                val productsNotDeliverable = viewModel.notDeliverableCount()
                val oosProducts = viewModel.outOfStockCount()
                // lateinit: this must be assigned before any pincode response arrives, or the read
                // throws UninitializedPropertyAccessException.
                val method = pinCodeAppliedMethod
                val properties = Properties()
                // A null city or pincode is sent as an empty string rather than omitted.
                properties["city"] =
                    if (pincodeResponseModel.city == null) "" else pincodeResponseModel.city!!
                properties["pincode"] =
                    if (pincodeResponseModel.pincode == null) "" else pincodeResponseModel.pincode!!
                properties["response"] = response
                properties["cart_id"] = cartId ?: ""
                properties["items_in_cart"] = itemsInCart
                properties["products_deliverable"] = productsDeliverable
                properties["products_not_deliverable"] = productsNotDeliverable
                properties["oos_products"] = oosProducts
                properties["method"] = method
                androidx.room.i.d(properties, "platform", "app_android", "fet-id", "pf_session_id")
                Analytics.with(instance.applicationContext).track(event.eventName, properties)
            }
        }
    }

    private inner class SignInSignUpObserver(
        private val cartFragment: CartFragment?
    ) : Function1<Boolean?, Unit> {
        override fun invoke(bool: Boolean?) {
            // The emitted Boolean is ignored. Only the current login state decides whether the
            // cart is refetched.
            if (instance.isLoggedIn()){
                Handler(Looper.getMainLooper()).postDelayed({ cartFragment?.checkOutCartFetch(binding.pincodeSection.cartCheckBox.isChecked) },
                    200
                )
            }
        }
    }

    private inner class LoginDismissListener : DismissListener {
        override fun onDismiss() {
            // This runs 200 ms after dismissal rather than immediately.
            Handler(Looper.getMainLooper()).postDelayed(
                butterknife.internal.a.c,
                200
            )
        }
    }


}
