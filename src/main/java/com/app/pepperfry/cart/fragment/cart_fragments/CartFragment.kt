/*
 * Displays the shopping cart and keeps it in step with the cart view model. After the view is
 * bound, it observes the cart, pincode result, notify-me result, toast, message and coupon
 * streams, plus the shared login status, mostly through small inner function classes that render
 * into the binding. Row actions from the item adapter become view-model calls such as remove, move
 * to wishlist, quantity change and notify-me. A cleared cart, a login or a coupon change ends in a
 * fresh cart fetch. The cart count, bag id and inventory go to the PfStore singleton and the
 * pincode label to preferences, while the binding lives from onViewCreated to onDestroyView.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import androidx.fragment.app.DialogFragment
import com.app.pepperfry.cart.adpaters.cart_adapters.CartItemAdapter
import com.app.pepperfry.checkoutAddress.AddressView
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment
import com.app.pepperfry.data.observables.CartItemModel
import com.app.pepperfry.data.observables.CartResponse
import com.app.pepperfry.cart.contract.CartStockStatus
import com.app.pepperfry.cart.dataholder.CartDataHolder
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel
import com.app.pepperfry.cart.models.cart_models.PincodeResponseModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.LocationHelper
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
 * As AddressView it takes a saved address back into the cart state, and as the adapter's listener
 * it receives every row action.
 */
class CartFragment : BaseFragment(), AddressView, CartItemAdapter.CartItemListener {

    /** Shared handle the cart's click and callback helpers read before acting on a fragment. */
    companion object CartFragmentFactory {
        /**
         * All three fields point at this same companion object, so Java callers can reach it as
         * factory, FACTORY or Companion.
         */
        @JvmField val factory: CartFragmentFactory = this
        @JvmField val FACTORY: CartFragmentFactory = this
        @JvmField val Companion: CartFragmentFactory = this

        /** Removes one item from the cart. */
        @JvmStatic
        fun removeCartItem(fragment: CartFragment, position: Int, item: CartItemModel) {
            fragment.cartViewModel.removeItem(item)
        }

        /** An item picked in the notify-me sheet leaves the cart. */
        @JvmStatic
        fun onItemRemoved(fragment: CartFragment, position: Int, item: CartItemModel) =
            removeCartItem(fragment, position, item)

        /** The ids picked for a bulk action become the list the next action sends. */
        @JvmStatic
        fun collectRemovedIds(fragment: CartFragment, ids: List<String>?) {
            // The list is cleared first, so ids from an earlier action are not sent again. A null
            // list leaves itemList empty.
            fragment.itemList.clear()
            ids?.let { fragment.itemList.addAll(it) }
        }

        @JvmStatic
        fun dismissDialog(fragment: CartFragment, dialog: DialogFragment?) {
            // dismissAllowingStateLoss can run after the fragment's state is saved, where dismiss
            // would throw. The field is cleared even when no dialog was passed.
            dialog?.dismissAllowingStateLoss()
            fragment.deliveryIssueDialog = null
        }
    }

    /**
     * Read from the "buy_now" argument in onCreate. It is passed to loadCart on every fetch and
     * decides whether renderCart keeps the items in cachedProducts.
     */
    @JvmField var buyNow = false
    /**
     * Holds the checkout button's label, not a coupon. renderCart sets it to proceed to pay or log
     * in to proceed, and proceedToCheckout sets it to proceed to pay.
     */
    @JvmField var couponCode: String? = null
    @JvmField var postalCode: String = ""
    @JvmField var firstLoad = true
    @JvmField var isDelayedPosted = false
    @JvmField var editMode = false
    /**
     * A fresh random id for each fragment instance; a recreated fragment gets a new one.
     */
    @JvmField val uuid: String = java.util.UUID.randomUUID().toString()
    /** Ids of the items ticked in edit mode. */
    @JvmField val checkoutItems = ArrayList<String>()
    /** Ids the next bulk action (remove or move to wishlist) sends. */
    @JvmField val itemList = ArrayList<String>()
    /**
     * Cleared back to null by dismissDialog.
     */
    @JvmField var deliveryIssueDialog: DialogFragment? = null
    /** The buy-now cart's items, handed back to the product cache when the user leaves the cart. */
    @JvmField var cachedProducts: Any? = null
    /**
     * Built with this fragment on the first read of value, and only once.
     */
    @JvmField val interactionLazy: Lazy<B2BErrorCallback> = lazy { B2BErrorCallback(this) }

    /**
     * Built on first use in onViewCreated. The same adapter then serves every view this fragment
     * creates, so it survives the view being rebuilt.
     */
    val adapter by lazy { CartItemAdapter(this) }

    /** Ties the cart's impression tracking to this fragment. */
    class ImpressionHolder(@JvmField val cartFragment: CartFragment)

    /** Runs the notify-me flow of out-of-stock items for this fragment. */
    class NotifyMeHelper(@JvmField val fragment: CartFragment)

    val notifyMeHelper by lazy { NotifyMeHelper(this) }

    /**
     * Each read calls getViewModel(); viewModel2 and viewModel below make the same call.
     */
    val cartViewModel: CartViewModel get() = getViewModel()

    /** Same view model; some helpers ask for it under this name. */
    val viewModel2: CartViewModel get() = getViewModel()

    val viewModel: CartViewModel get() = getViewModel()

    override fun getLayoutRes(): Int = R.layout.cart_fragment

    override fun getViewModelClass(): java.lang.reflect.Type = CartViewModel::class.java

    override fun createViewModelFactory() = CartDataHolder.CartViewModelFactories.create()


    lateinit var binding: CartFragmentBinding
    @JvmField var cartSummary: CartMainModel? = null
    /** How the last pincode was entered (typed or located); set by the pincode watcher. */
    lateinit var pinCodeApplyMode: String
    /** Finds the device's pincode; read by the location-permission callback. */
    @JvmField var helper: LocationHelper? = null
    /** Runs once the location settings request comes back OK. */
    @JvmField var pendingAction: com.app.pepperfry.common.util.PendingAction? = null

    /** Told how the location settings request for the pincode ended: OK locates the device again. */
    inner class PincodeLocator {
        /**
         * OK asks for the location again through the same helper. Cancel stops that helper's
         * updates and does nothing if none was made yet.
         */
        fun onResultOk() = requestLocation()
        fun onResultCancelled() { helper?.removeLocationUpdates() }
    }

    /**
     * A new locator is made on each call; it keeps no state of its own and only reads helper.
     */
    fun getPincodeViewModel() = PincodeLocator()

    /** Fills the pincode box from the device's current address. */
    fun requestLocation() {
        // The helper is made once and stored in the field, so later calls and the locator's cancel
        // reach the same instance.
        val h = helper ?: LocationHelper(requireContext(), object : LocationHelper.Callback {
            override fun onLocationAddressReceived(address: android.location.Address) {
                // An address with no postal code leaves the box untouched. Setting the text fires
                // PinCodeTextWatcher just as typing would.
                address.postalCode?.let { binding.layoutCartLocationRedesign.etEnteredPinCode.setText(it) }
            }
            override fun showMessage(message: String) = android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
            // This callback starts no resolution dialog for a settings error.
            override fun onResolutionRequired(exception: com.google.android.gms.common.api.ResolvableApiException) = Unit
        }).also { helper = it }
        h.requestLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key gives a normal cart (false).
        buyNow = arguments?.getBoolean("buy_now", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind expects the view inflated from getLayoutRes(). The adapter is attached before any
        // observer can deliver data.
        binding = CartFragmentBinding.bind(view)
        binding.cartItemsLayout.adapter = adapter
        // the rows drawn (and scrolled into view) are sent as cart impressions
        binding.cartItemsLayout.addOnScrollListener(CartStateHolder(this, ImpressionHolder(this)))
        // Text filled in by requestLocation also passes through this watcher.
        binding.layoutCartLocationRedesign.etEnteredPinCode.addTextChangedListener(PinCodeTextWatcher(this))
        val cartRenderer = RenderCartDataReference(this)
        // Observing with viewLifecycleOwner stops the observers with the view, so they are not
        // doubled when the view is recreated from the back stack.
        viewModel.cartData.observe(viewLifecycleOwner) { cartRenderer(it) }
        val pincodeRenderer = PinCodeAppliedReference(this)
        viewModel.updateResult.observe(viewLifecycleOwner) { pincodeRenderer(it) }
        val notifyRenderer = NotifySuccessReference(this)
        viewModel.notifyMeData.observe(viewLifecycleOwner) { notifyRenderer(it) }
        // a coupon applied or removed changes the cart: it is fetched again
        viewModel.partialCartData.observe(viewLifecycleOwner) { if (it != null) checkOutCartFetch(binding.pincodeSection.cartCheckBox.isChecked) }
        val toastRenderer = SubmitToastReference(this)
        // Null values are skipped here and at the message observer, because both renderers take
        // non-null strings.
        viewModel.toastMessage.observe(viewLifecycleOwner) { if (it != null) toastRenderer(it) }
        val clearCart = ClearCartReference(this)
        viewModel.message.observe(viewLifecycleOwner) { if (it != null) clearCart(it) }
        val signIn = SignInSignUpObserver(this)
        // Login status comes from the shared main view model, not the cart's. Any change reaches
        // the observer, which checks isLoggedIn itself.
        com.app.pepperfry.main.MainViewModelProvider.getViewModel().loginStatusLiveData.observe(viewLifecycleOwner) { signIn(it) }
        // A label saved by an earlier successful pincode check, such as "400001, Mumbai", is shown
        // straight away.
        PreferenceUtils.getString("city_pincode")?.let { binding.pincodeSection.tvPincodeLocation.text = it }
        // "Apply GSTIN" opens the GST form; GstAppliedCallback fills the cart's GST panel with what it confirms.
        binding.gstLayout.btnApplyGst.setOnClickListener {
            com.app.pepperfry.common.navigation.Navigator2.instance.addFragment(
                com.app.pepperfry.cart.fragment.gst.GstinFragment().also { it.listener = GstAppliedCallback(this) })
        }
        // The first fetch on each view creation; its result arrives through the cartData observer
        // above.
        checkOutCartFetch(binding.pincodeSection.cartCheckBox.isChecked)
    }

    /** Shows a loaded cart: items, price summary and the checkout bar. */
    fun renderCart(cartMainModel: CartMainModel) {
        // The cart views are shown again here because the empty-cart path hides them.
        binding.cartItemsLayout.show()
        binding.cartSummaryLayout.show()
        (binding.checkoutSection.checkoutLayout as ConstraintLayout).show()
        // In buy-now mode the raw items are kept. A normal cart leaves cachedProducts as it was.
        if (buyNow) cachedProducts = cartMainModel.items
        // The GSTIN badge shows on B2B items once the cart has a GST number applied.
        adapter.submitItems(ArrayList(cartMainModel.cartItemList.values), binding.gstLayout.layoutGstDetails.visibility == View.VISIBLE)
        // Logged-in users get proceed to pay and others get log in to proceed. The label is shown
        // on the bottom bar below.
        couponCode = getString(if (instance.isLoggedIn()) R.string.proceed_to_pay else R.string.login_to_proceed)
        // A new summary adapter is made on every render and filled with the price summary rows.
        binding.cartSummaryLayout.adapter = com.app.pepperfry.cart.adpaters.cart_adapters.PriceSummaryAdapter(null, null)
            .also { it.updateItems(cartMainModel.priceSummaries) }
        binding.bottomBar.clProceedToPay.findViewById<android.widget.TextView>(R.id.proceedToPay).text = couponCode
        // the coupon row opens the coupon screen; an applied coupon shows with its remove control
        binding.couponSection.couponContainer.setOnClickListener(w(this, 0))
        binding.couponSection.couponHint.setOnClickListener(w(this, 0))
        val applied = cartMainModel.couponInfo
        // With no coupon, the hint reads "apply coupon" and the remove control is gone. With one,
        // its title shows and remove is visible.
        binding.couponSection.couponHint.text = applied?.title ?: getString(R.string.apply_coupon)
        binding.couponSection.couponRemove.visibility = if (applied == null) View.GONE else View.VISIBLE
        (binding.couponSection.couponRemove as android.widget.TextView).text = getString(R.string.remove)
        // Remove passes the applied code to submitCoupon. If the coupon or its code is null, the
        // tap does nothing.
        binding.couponSection.couponRemove.setOnClickListener { applied?.couponCode?.let { cartViewModel.submitCoupon(it) } }
        // A new listener with an empty Bundle and the current model is set on each render, so a
        // click always uses the latest cart.
        binding.bottomBar.clProceedToPay.setOnClickListener(CheckoutClickListener(this, Bundle(), cartMainModel))
        // A null count becomes 0 in updateCartCount.
        updateCartCount(cartMainModel.cartCount)
    }

    /** Fetches the cart again (after a login, a cleared cart or a changed address). */
    fun checkOutCartFetch(isChecked: Boolean) {
        // Reloads through the view model; the result comes back on cartData.
        cartViewModel.loadCart(buyNow)
    }

    // A cart left while it loads takes its loader with it: the hide its load posts would reach no observer.
    override fun onDestroyView() {
        hideLoader()
        super.onDestroyView()
    }

    fun openWishlist() = com.app.pepperfry.common.navigation.Navigator2.instance
        .replaceFragment(com.app.pepperfry.wishlist.fragment.WishlistFragment(), true)

    /**
     * Only a MainActivity host navigates home; under any other activity the tap does nothing.
     */
    fun openHome() {
        (activity as? com.app.pepperfry.main.MainActivity)?.navigateHome()
    }

    /** The cart badge count. */
    fun updateCartCount(count: Int?) {
        // The count lives in the PfStore singleton. Invalidating the options menu makes the
        // activity rebuild it so the badge can read the new value.
        PfStore.getInstance().cartCount = count ?: 0
        activity?.invalidateOptionsMenu()
    }


    /** Shows or hides the coupon result overlay. */
    fun setCheckoutState(show: Boolean, response: CartResponse?) {
        if (show) binding.couponOverlay.couponOverlay.show() else binding.couponOverlay.couponOverlay.hide()
    }

    /** Closes the coupon overlay once its time is up, unless it was closed already. */
    fun handleCartResponse(show: Boolean, response: CartResponse?) {
        // When the overlay is already hidden this does nothing, so a late call cannot reopen it.
        if (binding.couponOverlay.couponOverlay.visibility == View.VISIBLE) setCheckoutState(show, response)
    }

    fun setEditMode(on: Boolean) {
        editMode = on
        // Leaving edit mode drops every tick.
        if (!on) checkoutItems.clear()
        // Every row is redrawn so each one can read the new editMode.
        adapter.notifyDataSetChanged()
    }

    /** Asks to confirm a bulk action on the ticked items, then runs it. */
    fun showBulkActionDialog(title: String, postalCode: String, count: String, items: List<String>) {
        val sheet = BottomSheetYesNoFragment()
        sheet.arguments = Bundle().apply {
            putString("title", title)
            // The count text becomes the sheet's body.
            putCharSequence("body", count)
            // as the wishlist's remove sheet: the action on the "no" button (onConfirmed), cancel on the "yes" one
            putString("view_type", "remove_dialog")
            putString("no_text", title)
            putString("yes_text", getString(R.string.cancel))
        }
        sheet.listener = object : BottomSheetYesNoFragment.YesNoListener {
            override fun onConfirmed() {
                // The ids are copied into itemList when the user confirms, not when the sheet
                // opens.
                collectRemovedIds(this@CartFragment, items)
                // The action follows from the title. If it equals the localised "remove" string,
                // each id is removed one by one; any other title sends all ids together to
                // addItems.
                if (title == getString(R.string.remove)) itemList.forEach { cartViewModel.removeItemById(it) }
                else cartViewModel.addItems(itemList)
                // Edit mode ends only on confirm, so cancelling keeps the ticks.
                setEditMode(false)
            }

            override fun onCancelled() = Unit
            override fun onSetDefaultAddress() = Unit
        }
        // Shown on the child fragment manager, so the sheet belongs to this fragment.
        sheet.show(childFragmentManager, "bulk_action")
    }

    fun showFooterDialog(title: String, postalCode: String, count: String, items: List<String>) =
        showBulkActionDialog(title, postalCode, count, items)

    fun showLoginSheet() = com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet()
        .show(childFragmentManager, "")

    fun openLogin() = showLoginSheet()

    /** Goes on to checkout the way the checkout bar does. */
    fun proceedToCheckout() {
        // The label is set to proceed to pay first. performClick then runs whatever listener
        // renderCart last set on the bottom bar.
        couponCode = getString(R.string.proceed_to_pay)
        binding.bottomBar.clProceedToPay.performClick()
    }

    fun hideKeyboard() = ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity, view)

    override fun goBack() = requireActivity().onBackPressed()

    override fun showAddressResult(savedAddressModel: CartMainModel?) {
        // A null model is ignored; otherwise the view model takes it as the new cart state.
        savedAddressModel?.let { viewModel.updateCartState(it) }
    }

    override fun onBackButtonClicked() = Unit

    /**
     * A single move to wishlist goes through addItems with a one-id list, the same call the bulk
     * action uses.
     */
    override fun onMoveToWishlist(position: Int, item: CartItemModel) =
        cartViewModel.addItems(listOf(item.itemId.toString()))

    override fun onQuantityChanged(position: Int, item: CartItemModel, currentQuantity: Int, newQuantity: Int) {
        // Equal counts are ignored, so an unchanged quantity sends no update.
        if (newQuantity != currentQuantity) cartViewModel.updateQuantity(item, newQuantity)
    }

    /**
     * A single delete takes the companion's removeCartItem path.
     */
    override fun onDeleteItem(position: Int, item: CartItemModel) = removeCartItem(this, position, item)

    override fun onItemClicked(item: CartItemModel) {
        // An item with no URL does nothing on tap.
        item.itemUrl?.let { androidx.appcompat.view.f.c(com.app.pepperfry.common.navigation.Navigator2.instance, it, null) }
    }

    override fun onNotifyMe(item: CartItemModel, email: String) = cartViewModel.notifyMe(item, email)

    /**
     * Each renderer is an inner class invoked from a lambda in onViewCreated, so it reaches the
     * enclosing fragment's binding and view model.
     */
    private inner class RenderCartDataReference(
        private val cartFragment: CartFragment?
    ) : Function1<CartMainModel?, Unit> {
        override fun invoke(cartMainModel: CartMainModel?) {
            // The summary is stored even when null, so a later pincode event after an empty load
            // sends an empty cart id.
            cartSummary = cartMainModel
            // A cart counts as loaded only with a non-null model and a non-empty items list;
            // anything else takes the empty path below.
            if (cartMainModel != null && !cartMainModel.items.isNullOrEmpty()) {
                val stockStatus = when {
                    cartMainModel.isAllOutOfStock -> CartStockStatus.ALL_OUT_OF_STOCK
                    cartMainModel.hasOutOfStockItems -> CartStockStatus.HAS_OUT_OF_STOCK_ITEMS
                    else -> CartStockStatus.HAS_VALID_ITEMS
                }
                // The bag id and inventory are written to the PfStore singleton, the inventory as
                // its toString() text.
                PfStore.getInstance().bagId = cartMainModel.bagId
                PfStore.getInstance().allPdpInventory = cartMainModel.allPdpInventory.toString()
                renderCart(cartMainModel)
                binding.emptyCartLayout.hide()
                // Returning here keeps the empty-state code below from running.
                return
            }
            // Empty cart: hide the cart views and show the empty state (not fetched again: an empty cart's
            // fetch came back empty again and again, the loader going up with each)
            binding.cartItemsLayout.hide()
            binding.cartSummaryLayout.hide()
            (binding.checkoutSection.checkoutLayout as ConstraintLayout).hide()
            binding.emptyCartLayout.show()
            binding.layoutEmptyCart.tvLetsAdd.setTextIfNotEmpty(resources.getString(R.string.lets_add_items))
            val emptyCart = binding.layoutEmptyCart
            emptyCart.btnOpenWishlist.text = resources.getString(R.string.open_wishlist)
            emptyCart.btnHome.text = resources.getString(R.string.home)
            // The listeners are set again on every empty render, each one replacing the last.
            emptyCart.btnOpenWishlist.setOnClickListener { openWishlist() }
            emptyCart.btnHome.setOnClickListener { openHome() }
            // A null model sets the count to 0.
            updateCartCount(cartMainModel?.cartCount)
            val properties = Properties()
            // The empty-cart properties carry page_type "Empty" and platform "app_android".
            properties["page_type"] = "Empty"
            androidx.room.i.putWithEncoded(properties, "page_name", "Empty Cart", "fet-id", "pf_session_id")
            properties["platform"] = "app_android"
            androidx.core.graphics.e.screen(instance, "Empty", "Empty Cart", properties)
        }
    }

    private inner class SubmitToastReference(
        private val cartFragment: CartFragment?
    ) : Function1<String, Unit> {
        override fun invoke(str: String) {
            // The snackbar is anchored on dummyCl.
            showSnackbarWithIconDefault(binding.dummyCl, str)
        }
    }

    private inner class NotifySuccessReference(
        private val cartFragment: CartFragment?
    ) : Function1<Pair<NotifyMeResponseModel?, String>, Unit> {

        override fun invoke(pair: Pair<NotifyMeResponseModel?, String>) {
            // first is the server's reply and second is the id of the item asked about.
            val (first, itemId) = pair
            // Only a reply with non-empty text counts as success. Anything else shows nothing and
            // does not refresh.
            if (first != null && first.text.isNotEmptyString()) {
                viewModel.refresh()
                val bundle = Bundle()
                bundle.putString("item_id", itemId)
                val bottomSheetNotifyMeFragment = BottomSheetNotifyMeFragment()
                bottomSheetNotifyMeFragment.arguments = bundle
                // With this listener set, the sheet never falls back to casting its parent
                // fragment.
                bottomSheetNotifyMeFragment.listener = CartItemLookupCallback(this@CartFragment)

                // While the coupon overlay is showing, the thank-you sheet is not shown at all,
                // though the refresh above has already run.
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
            // Only the exact string "success" triggers a refetch; other messages are ignored here.
            if (str == "success") {
                // The refetch runs 200 ms later on the main thread and reads the checkbox at that
                // moment.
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
            // A null result is ignored entirely: no message and no analytics.
            if (pincodeResponseModel != null) {
                // There are three outcomes. City and state both set saves and shows the pincode;
                // both blank shows the invalid-pincode message; one set and one blank changes no
                // text.
                if (pincodeResponseModel.city.isNotEmptyString() && pincodeResponseModel.state.isNotEmptyString()) {
                    PreferenceUtils.save("pincode", pincodeResponseModel.pincode)
                    // For example, pincode "400001" with city "Mumbai" gives "400001, Mumbai", the
                    // label onViewCreated reads back from "city_pincode".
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
                    // A new CartTimeoutTimer is made and started on every successful check.
                    CartTimeoutTimer(this@CartFragment).start()
                } else if (pincodeResponseModel.city.isBlankString() && pincodeResponseModel.state.isBlankString()) {
                    binding.pincodeSection.tvPincodeMessage.show()
                    binding.pincodeSection.tvPincodeMessage.text = getString(R.string.enter_valid_pin_code)
                    binding.pincodeSection.tvPincodeMessage.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.bg_red)
                    )
                }
                // Either error sends "Not Serviceable". "Serviceable" is sent only when both
                // errors are null and details exist, and with neither, no tracker event goes out.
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
                // This event is sent for every non-null result, valid or not.
                val event = SegmentEvent.CART_DELIVERY_CHECKED
                val response =
                    if (pincodeResponseModel.addressError == null) "Success" else "Failed"
                // A null summary gives an empty cart id further down.
                val cartId = this@CartFragment.cartSummary?.cartId
                val itemsInCart = viewModel.itemsInCartCount()
                val productsDeliverable = viewModel.deliverableCount()
                val productsNotDeliverable = viewModel.notDeliverableCount()
                val oosProducts = viewModel.outOfStockCount()
                // pinCodeApplyMode is lateinit, so if the watcher never set it, this read throws
                // UninitializedPropertyAccessException.
                val method = pinCodeApplyMode
                val properties = Properties()
                // A null city or pincode is sent as an empty string.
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
                androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
                Analytics.with(instance.applicationContext).track(event.eventName, properties)
            }
        }
    }

    private inner class SignInSignUpObserver(
        private val cartFragment: CartFragment?
    ) : Function1<Boolean?, Unit> {
        override fun invoke(bool: Boolean?) {
            // Any status change calls this, but only a logged-in state refetches, 200 ms later on
            // the main thread. A logout leaves the cart as shown.
            if (instance.isLoggedIn()){
                Handler(Looper.getMainLooper()).postDelayed({ cartFragment?.checkOutCartFetch(binding.pincodeSection.cartCheckBox.isChecked) },
                    200
                )
            }
        }
    }

    private inner class LoginDismissListener : DismissListener {
        override fun onDismiss() {
            // Posts its task on the main looper after 200 ms.
            Handler(Looper.getMainLooper()).postDelayed(
                butterknife.internal.a.c,
                200
            )
        }
    }


}
