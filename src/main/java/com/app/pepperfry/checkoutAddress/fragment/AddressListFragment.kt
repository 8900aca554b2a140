/*
 * Lists the user's saved addresses for a checkout or account flow and lets them pick, add, edit,
 * remove or make one default, with every change going through CheckoutAddressViewModel.
 * Factory.create packs the arguments, onCreate reads them into the id, type, flow, title and flag
 * fields, and onViewCreated wires the click handlers, starts the load for the flow and type, and
 * observes the view model's list, loading, message and address streams. Row actions come back
 * through the AddressListAdapter listener overrides. The remove and default confirmations open
 * BottomSheetYesNoFragment sheets, and their callbacks read the row stored in selectedPosition.
 * Continue saves only when the selection differs from the opening id, and a finished save sets the
 * "address_saved" result and steps back.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.b0
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.fragment.coupon.CouponObserver
import com.app.pepperfry.checkout.models.DeliveryIssue
import com.app.pepperfry.checkoutAddress.CheckoutAddressServices
import com.app.pepperfry.checkoutAddress.adapter.AddressListAdapter
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel
import com.app.pepperfry.checkoutAddress.vm.DelegatingCallback
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.commonBottomSheet.BottomSheetYesNoFragment
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.setTextAppearanceCompat
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.f0
import kotlinx.android.synthetic.main.fragment_co_address_list.*
import com.app.pepperfry.kbase.schedulers

class AddressListFragment : BaseFragment(),
    View.OnClickListener, BottomSheetYesNoFragment.YesNoListener,
    AddressListAdapter.AddressActionListener {
    /**
     * Resolved on first access from the base fragment's getViewModel and cast, so the same
     * instance serves the fragment for its whole life.
     */
    val viewModel: CheckoutAddressViewModel by
    lazy { getViewModel() as CheckoutAddressViewModel }
    /**
     * The adapter gets this fragment as its AddressActionListener, so row taps come back to the
     * listener overrides below.
     */
    val adapter by lazy { AddressListAdapter(this) }
    fun findViewByIdCached(id: Int): View? = findCachedViewById(id)
    private val tracker by lazy { AddressTracker() }

    /**
     * The id the screen opened with. onCreate sets it and selectedAddressId to the same value, so
     * Continue saves only after onAddressChanged moves the selection.
     */
    private var initialAddressId: String = ""
    @JvmField var selectedAddressId: String = ""
    /**
     * "0" gives the "Shipping address" tracking label and lets onAddressChanged fetch details by
     * postal code; any other value takes the billing label.
     */
    @JvmField var type: String = ""
    /**
     * "0" picks the hand-styled limit snackbar and enables the default-address call in
     * onCancelled; "1" checks the new-address preference in onViewCreated; any other value sends
     * the Address Book page analytics.
     */
    @JvmField var flow: String = ""
    private var title: String = ""
    private var buyNow = false
    /**
     * Filled from the "is_billing_same_as_shipping" key, which create fills from
     * isFromCheckoutAddress; passed on unchanged to saveAddressEntity.
     */
    private var isBillingSameAsShipping = false
    // Stays -1 until onStatusChanged or onPositionSelected stores a row (kept across recreation); onSetDefaultAddress and
    // onCancelled index the list with it, so they must only run after one of those.
    private var selectedPosition = -1
        set(value) { field = value; arguments?.putInt("selected_position", value) }

    companion object Factory {
        @JvmField val factory: Factory = this
        @JvmField val Companion: Factory = this
        /**
         * Each parameter goes under the bundle key that onCreate reads back. For example,
         * create("12", "0", "1", "Address", true) yields a list whose initial and selected ids are
         * both "12", with buyNow true and the billing flag false.
         */
        fun create(
            addressId: String,
            type: String,
            flow: String,
            title: String,
            buyNow: Boolean,
            isFromCheckoutAddress: Boolean = false
        ): AddressListFragment {
            val fragment = AddressListFragment()
            val bundle = Bundle()
            bundle.putString("entityId", addressId)
            bundle.putString("type", type)
            bundle.putString("flow", flow)
            bundle.putString("title", title)
            bundle.putBoolean("buy_now", buyNow)
            bundle.putBoolean("is_billing_same_as_shipping", isFromCheckoutAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the other arguments; the setter writes it back into the same bundle, so the
        // stored row survives recreation. It stays -1 when no arguments exist.
        selectedPosition = arguments?.getInt("selected_position", -1) ?: -1
        arguments?.let {
            // A missing id becomes "", so both ids start equal and Continue just goes back.
            val entityId = it.getString("entityId", "")
            initialAddressId = entityId
            selectedAddressId = entityId
            buyNow = it.getBoolean("buy_now", false)
            isBillingSameAsShipping = it.getBoolean("is_billing_same_as_shipping", false)
            // Missing type and flow default to "0", the shipping and first-flow branches.
            type = it.getString("type", "0")
            flow = it.getString("flow", "0")
            title = it.getString("title", "")
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivCMBack -> activity?.onBackPressed()
            R.id.tvViewDetails -> {
                // The buy-now flag is passed as the from-cart flag, and the address-exists flag is
                // always false from here.
                val isFromCart = buyNow
                val issue = viewModel.addressLiveData.value?.getAddressError()
                gotoDeliveryIssueList(isFromCart, false, issue)
            }

            R.id.tvAddNewAddress, R.id.tvNewAddress -> {
                // A selected add button means the limit is reached: the max-limit error shows
                // instead of navigating. Flow "0" styles its own snackbar on the root view, while
                // other flows anchor a coloured one above bottomContinue.
                if (tvAddNewAddress.isSelected) {
                    if (flow == "0") {
                        val snack =
                            Snackbar.make(requireView(), getString(R.string.address_max_limit_error), Snackbar.LENGTH_LONG)
                        val view: View = snack.view
                        view.setBackgroundColor(
                            ContextCompat.getColor(snack.context, R.color.error_view_details)
                        )
                        (view.findViewById<View>(R.id.snackbar_text) as TextView).apply {
                            setTextColor(
                                ContextCompat.getColor(snack.context, R.color.white)
                            )
                            setTextAppearanceCompat(this, snack.context, R.style.Custom_SnackBar)
                        }
                        snack.show()
                    } else {
                        showColoredSnackbar(
                            getString(R.string.address_max_limit_error),
                            bottomContinue,
                            ContextCompat.getColor(requireContext(), R.color.error_view_details)
                        )
                    }
                } else {
                    tracker.apply {
                        trackClick("Add New Address")
                        trackSingleEvent("Add address")
                    }
                    // A list not yet loaded counts as zero, so the add screen is told this will be
                    // the first address.
                    val listSize = viewModel.addressListLiveData.value?.size ?: 0
                    var isFirstAddress = false
                    if (listSize == 0) isFirstAddress = true
                    val bundle = Bundle()
                    bundle.putBoolean("is_edit_address", false)
                    bundle.putString("type", type)
                    bundle.putBoolean("buy_now", buyNow)
                    bundle.putBoolean("isEmptyAddress", isFirstAddress)
                    bundle.putString("flow", flow)
                    Navigator2.getInstance().replaceFragment(
                        NavigationArgs.createFragment("add_address_fragment", bundle),
                        true
                    )
                }
            }

            R.id.tvContinue -> {
                val list = viewModel.addressListLiveData.value
                val size = list?.size ?: 0
                // A null list counts as empty, so nothing is saved and the user stays here.
                if (size == 0) {
                    showColoredSnackbar(
                        getString(R.string.no_address_found),
                        bottomContinue,
                        ContextCompat.getColor(requireContext(), R.color.error_view_details)
                    )
                    return
                }
                // An unchanged selection goes back without a save. Otherwise forceRefresh is set
                // before saving so the address step reloads; the save's completion arrives on
                // dataObservableLiveData.
                if (initialAddressId == selectedAddressId) {
                    activity?.onBackPressed()
                } else {
                    CheckoutAddressViewModel.forceRefresh = true
                    viewModel.saveAddressEntity(type, selectedAddressId, buyNow, isBillingSameAsShipping)
                }
            }
        }
    }

    private fun gotoDeliveryIssueList(
        isFromCart: Boolean,
        isAddressExists: Boolean,
        issue: DeliveryIssue?
    ) {
        var f = DeliveryIssueFragment()
        var b = Bundle()
        b.putParcelable("issue_model", issue)
        b.putBoolean("IS_ADDRESS_EXIST", isAddressExists)
        b.putBoolean("buy_now", isFromCart)
        f.arguments = b
        // The arguments were just set, so this is the same bundle b; is_from_cart is always false,
        // while buy_now carries isFromCart.
        val newBundle = f.arguments ?: Bundle()
        newBundle.putBoolean("is_from_cart", false)
        f.arguments = newBundle
        // This listener pops back to this list once the issue flow completes.
        f.listener = IssueDialogListener()
        Navigator2.getInstance().replaceFragment(f, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle.text = title
        tvContinue.setOnClickListener(this)
        tvAddNewAddress.setOnClickListener(this)
        ivCMBack.setOnClickListener(this)
        tvViewDetails.setOnClickListener(this)
        tvNewAddress.setOnClickListener(this)
        // The load starts before the observers attach; a LiveData observer still receives the
        // latest value once it is attached.
        viewModel.loadAddressesForFlow(flow, type)
        viewModel.addressListLiveData.observe(viewLifecycleOwner, ValidationAndListObserver(this, 2))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this, 2))
        viewModel.messageLiveData.observe(viewLifecycleOwner, CouponObserver(this, 3))
        viewModel.addressLiveData.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))
        // the picked address is saved: back to the address step, which shows it
        viewModel.dataObservableLiveData.observe(viewLifecycleOwner) {
            parentFragmentManager.setFragmentResult("address_saved", Bundle())
            activity?.onBackPressed()
        }
        // Flow "1" consumes the one-shot added-address flag, clearing it so only the first return
        // after an add forces a refresh. Other flows record the My Account / Address Book page
        // with these properties.
        if (flow == "1") {
            val isAddressAdded =
                PreferenceUtils.getBoolean("is_new_address_added", false)
            if (isAddressAdded) {
                PreferenceUtils.putBoolean("is_new_address_added", false)
                CheckoutAddressViewModel.forceRefresh = true
            }
        } else {
            val properties = f0()
            properties.put("page_type", "My Account")
            properties.put("page_name", "Address Book")
            androidx.core.util.e.putSessionProperties("fet-id", properties, "pf_session_id", "platform", "app_android")
            androidx.core.graphics.e.screen(PfApplication.instance, "My Account", "Address Book", properties)
        }
    }

    /**
     * Only shows the addressSelectionError snackbar above the Continue bar; no navigation happens.
     */
    override fun onAddNewAddress() {
        showColoredSnackbar(
            getString(R.string.addressSelectionError),
            bottomContinue,
            ContextCompat.getColor(requireContext(), R.color.error_view_details)
        )
    }

    /**
     * The selection is kept as a string for the Continue comparison. Shipping rows must carry a
     * postal code, because the !! throws on null.
     */
    override fun onAddressChanged(address: ShippingBillingAddress) {
        this.selectedAddressId = address.getEntityId().toString()
        if (type == "0") viewModel.fetchAddressDetails(address.getPostalcode()!!, buyNow)
    }

    /**
     * A checked delete flag only shows a short error; otherwise the row is stored and the
     * remove_dialog sheet opens for confirmation.
     */
    override fun onStatusChanged(position: Int, isDeleteChecked: Boolean) {
        if (isDeleteChecked) {
            val errorMessage = getContext()?.getStringRes(R.string.delete_address_error_message)
            showSnackbar(errorMessage, Snackbar.LENGTH_SHORT)
        } else {
            this.selectedPosition = position
            val bundle = androidx.room.d0.a(
                "view_type",
                "remove_dialog"
            )
            val fragment = BottomSheetYesNoFragment()
            fragment.arguments = bundle
            fragment.show(childFragmentManager, "")
        }
    }

    /**
     * Opens add_address_fragment in edit mode with this row's address as the "data" parcel;
     * isEmptyAddress is false because a row exists.
     */
    override fun onAddressDeleted(address: ShippingBillingAddress) {
        tracker.apply {
            trackClick("Edit Address")
            trackSingleEvent("Edit Address")
        }
        val bundle = Bundle()
        bundle.putBoolean("is_edit_address", true)
        bundle.putString("type", type)
        bundle.putBoolean("buy_now", buyNow)
        bundle.putBoolean("isEmptyAddress", false)
        bundle.putString("flow", flow)
        bundle.putParcelable("data", address)
        Navigator2.getInstance().replaceFragment(
            NavigationArgs.createFragment("add_address_fragment", bundle),
            true
        )
    }

    /**
     * Stores the row first so the sheet's answer can find it, then asks for confirmation with a
     * setDefaultAddress sheet.
     */
    override fun onPositionSelected(position: Int) {
        this.selectedPosition = position
        val bundle = Bundle()
        bundle.putString("view_type", "setDefaultAddress")
        bundle.putString("title", "Update Address")
        bundle.putCharSequence("body", "Do you want to choose this as your Default Address?")
        bundle.putString("no_text", "No")
        bundle.putString("yes_text", "Yes")
        val fragment = BottomSheetYesNoFragment()
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "")
    }

    /**
     * Needs a loaded list; a row without an entity id ends quietly. Otherwise the view model
     * fetches that address with the current flow and type.
     */
    override fun onSetDefaultAddress() {
        val addresses = viewModel.addressListLiveData.value
        if (addresses == null) return
        tracker.apply {
            trackClick("Delete Address")
        }
        val entityId = addresses[selectedPosition].getEntityId() ?: return
        viewModel.fetchAddress(entityId, flow, this.type)
    }

    override fun onCancelled() {
        // Only flow "0" acts. The call runs on the io scheduler and reports on the ui scheduler,
        // with success going to DelegatingCallback with the type and errors to MultiCallback.
        val addresses = viewModel.addressListLiveData.value ?: return
        if (flow == "0") {
            val entityId = addresses[selectedPosition].getEntityId()
            if (entityId != null) {
                val addressViewModel = viewModel
                val addressType = type
                androidx.appcompat.widget.j.showLoading(addressViewModel.loaderState())
                // Marks the chosen address as default and keeps the subscription with the view model
                ch.qos.logback.core.net.ssl.d.addDisposable(
                    addressViewModel.repository.setDefaultAddress(entityId)
                        .subscribeOn(addressViewModel.schedulers.io())
                        .observeOn(addressViewModel.schedulers.ui())
                        .subscribe(
                            DelegatingCallback(addressViewModel, addressType, 0),
                            MultiCallback(addressViewModel, 3)
                        ),
                    addressViewModel.disposables
                )
            }
        }
    }

    /**
     * Intentionally empty: this answer from the sheet changes nothing here.
     */
    override fun onConfirmed() {
    }

    // A list popped while it loads (the delivery issue's way back) takes its loader with it: the hide its
    // load posts would reach no observer.
    override fun onDestroyView() {
        hideLoader()
        super.onDestroyView()
    }

    /**
     * The view model is built by the factory from CheckoutAddressViewModelHolder.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckoutAddressServices.CheckoutAddressViewModelHolder.getViewModel()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_co_address_list
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return CheckoutAddressViewModel::class.java
    }

    /**
     * A nested, non-inner class, so it holds no reference to this fragment and reaches the list
     * only through Navigator2.
     */
    class IssueDialogListener : DeliveryIssueFragment.DeliveryIssueListener {
        /**
         * Finishing the issue flow returns the back stack to CheckoutAddressFragment: back to this list here, and
         * the issue screen's own step back (it closes itself after this) leaves the list.
         */
        override fun onComplete() {
            // the address step, made again on the way back, loads the cart as it now is
            CheckoutAddressViewModel.forceRefresh = true
            Navigator2.getInstance()
                .popToFragment(AddressListFragment::class.java)
        }

        /**
         * Pincode requests from the issue screen are ignored here.
         */
        override fun onPincodeRequested(isPincodeRequested: Boolean) {
        }
    }

    /**
     * Inner, so every event reads the fragment's current type.
     */
    inner class AddressTracker {

        /**
         * A fixed screen name on every event. trackClick always sends the action "Click" with the
         * given label, while trackSingleEvent sends the given action with the shipping or billing
         * label.
         */
        private val screenName = "Checkout | Address"

        /**
         * Recomputed on each read: type "0" gives "Shipping address", and any other value, such as
         * "1", gives "Billing address".
         */
        private val checkoutAddressScreen: String
            get() = if (type == "0") "Shipping address" else "Billing address"

        fun trackClick(label: String) {
            AnalyticsTracker.trackEvent("Click", "Address", label, screenName)
        }

        fun trackSingleEvent(action: String) {
            AnalyticsTracker.trackEvent(action, "Address", checkoutAddressScreen, screenName)
        }
    }
}
