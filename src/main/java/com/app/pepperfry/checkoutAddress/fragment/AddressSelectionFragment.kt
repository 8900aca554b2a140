/*
 * Shows the checkout addresses in an overlay and lets the user pick the shipping or billing
 * address, add or edit one, or mark billing as the same as shipping. createInstance puts the
 * current ids, type and flags into the arguments and stores the caller in the static interaction;
 * onCreate reads them back and seeds selectedId, and onViewCreated binds the views and observers.
 * The view model's address list is filtered by type and handed to the adapter, whose callbacks
 * update selectedId, selectedIndex, sameAsShipping and addressPicked. Confirm either goes back
 * unchanged or saves, and the saved result reaches interaction through dataObservableLiveData
 * before the fragment navigates back.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.checkoutAddress.AddressView
import com.app.pepperfry.checkoutAddress.CheckoutAddressServices
import com.app.pepperfry.checkoutAddress.adapter.CheckoutAddressAdapter
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.AppUtils
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.data.observables.CartMainModel
import com.app.pepperfry.databinding.FragmentAddressBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.extensions.showFragmentToast
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class AddressSelectionFragment : BaseFragment(), BackPressHandler, View.OnClickListener, CheckoutAddressAdapter.AddressInteraction,
        AddressView, CompoundButton.OnCheckedChangeListener {

    /**
     * Created on the first tracking call; its methods read the outer type each time they run, so
     * the labels follow later checkbox changes.
     */
    private val actionsHolder: AddressActions by lazy {
        AddressActions()
    }

    private val actions: AddressActions
        get() = actionsHolder

    val viewModel: CheckoutAddressViewModel by lazy { getViewModel<CheckoutAddressViewModel>() }
    /** The view model under the name the Java helpers call. */
    fun getViewModel4(): CheckoutAddressViewModel = viewModel
    /**
     * One adapter instance is reused, so onCheckedChanged can refill it even before the list
     * observer has attached it to the RecyclerView.
     */
    val adapter: CheckoutAddressAdapter by lazy { CheckoutAddressAdapter(this) }
    /**
     * "0" selects among shipping addresses and "1" among billing ones, as the tracking labels in
     * AddressActions show; the checkbox switches it at runtime.
     */
    @JvmField var type: String = ""
    private var shippingId = ""
    private var billingId = ""
    private var buyNow = false
    private var sameAsShipping = false
    /**
     * Only compared in the confirm branch; nothing in this class assigns it after its false start.
     */
    private var initialSameAsShipping = false;
    /**
     * Set by onAddressChecked and cleared on every checkbox change, so a billing confirm with
     * equal ids needs a fresh tap on a row.
     */
    private var addressPicked = false;

    /**
     * The id that confirm saves: seeded in onCreate, replaced on each row tap and on each checkbox
     * change.
     */
    private var selectedId: String = ""
    private var flow: String = ""
    private var isBillingOnly = false
    /**
     * List position of the last tapped row; saveAddress only sends the address-changed event when
     * this is not 0.
     */
    private var selectedIndex: Int = 0

    companion object AddressFragmentFactory {
        /**
         * Both fields point at the companion object itself, giving Java callers a static handle
         * under either name.
         */
        @JvmField val factory: AddressFragmentFactory = this
        @JvmField val Companion: AddressFragmentFactory = this

        /**
         * Static, so it outlives the fragment instance; onDestroy clears it unless the activity is
         * only being recreated for a configuration change.
         */
        @JvmField var interaction: AddressView? = null

        fun createInstance(shippingId: String?, billingId: String?, type: String?, title: String?,
                           buyNow: Boolean, interaction: AddressView, isBillingOnly: Boolean = false): AddressSelectionFragment {
            val bundle = Bundle().apply {
                putString("shippingId", shippingId)
                putString("billingId", billingId)
                putString("type", type)
                // Always "1" from this factory, which makes onCreate seed selectedId from the
                // passed ids.
                putString("flow", "1")
                putString("title", title)
                putBoolean("buy_now", buyNow)
                putBoolean("is_billing_only", isBillingOnly)
            }
            AddressSelectionFragment.interaction = interaction
            return AddressSelectionFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onViewCreated; the click, checkbox and save paths read it and would throw if
     * reached before that.
     */
    lateinit var binding: FragmentAddressBinding

    // The picker's state under the older names the address-list observer uses.
    var currentFragmentTypeSelected: String
        get() = type
        set(value) { type = value }
    /**
     * Plain read-only views of the existing string fields; they add no state of their own.
     */
    val buyerGstInfo: String get() = shippingId
    val buyerOrganisationType: String get() = billingId
    val isCheckOutEnable: String get() = selectedId
    val isShippingEditable: String get() = flow
    /**
     * This setter and the one below both write selectedId, storing null as "".
     */
    var lastSelectedItem: String?
        get() = selectedId
        set(value) { selectedId = value ?: "" }
    var lastSelectedId: String?
        get() = selectedId
        set(value) { selectedId = value ?: "" }
    val isSameAddressLocked: Boolean get() = isBillingOnly


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default also returns the default when a null was put, so a null
        // type from createInstance becomes "0".
        arguments?.let {
            shippingId = it.getString("shippingId", "")
            billingId = it.getString("billingId", "")
            buyNow = it.getBoolean("buy_now", false)
            isBillingOnly = it.getBoolean("is_billing_only", false)
            type = it.getString("type", "0")
            flow = it.getString("flow", "0")
            // Example: flow "1", type "1", billingId "42" gives selectedId "42"; any other flow
            // leaves it "".
            selectedId = if (flow == "1") {
                if (type == "0") shippingId else billingId
            } else {
                ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAddressBinding.bind(view)
        // Runs 300 ms later on the main thread: with add-to-cart enabled the checkbox's parent
        // gets the checkout background, otherwise the parent is hidden and the include's root
        // turned white.
        Handler(Looper.getMainLooper()).postDelayed({
            if (AppUtils.isAddToCartEnabled()) {
                (binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.parent as View).setBackgroundResource(R.drawable.bg_checkout)
            } else {
                (binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.parent as View).visibility = View.GONE
                binding.layoutConfirm.checkboxBillingSameAsShipping.root.setBackgroundResource(R.color.white)
            }
        }, 300)
        // Checked only when both ids are non-empty and equal; set before initView attaches the
        // listener, so this first state does not run onCheckedChanged.
        binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.isChecked = billingId.isNotEmptyString() && shippingId.isNotEmptyString() && billingId == shippingId
        initView()
        setSegmentEvent()
        hideKeyboardListener()
    }

    private fun hideKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) {

        }
    }

    private fun initView() {
        binding.clTransparent.ivClose.setOnClickListener(this)
        binding.btAddNewAddress.setOnClickListener(this)
        binding.layoutConfirm.btConfirm.setOnClickListener(this)
        binding.layoutConfirm.btCancel.setOnClickListener(this)
        binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.setOnCheckedChangeListener(this)

        // Each new list is filtered for the current type and ids and pushed to the adapter
        // together with the current selection.
        viewModel.addressListLiveData.observe(viewLifecycleOwner, { result ->
            result?.let {
                binding.rvListAddress.adapter = adapter.also { adapter ->
                    adapter.updateAddresses(viewModel.filterAddresses(type, shippingId, billingId, result), selectedId, flow, type, shippingId, billingId)

                }
            }
        })
        viewModel.messageLiveData.observe(viewLifecycleOwner, { result ->
            result?.let { showToast(it) }
        })
        // A non-null save result goes to the caller and then closes this screen.
        viewModel.dataObservableLiveData.observe(viewLifecycleOwner, { result ->
            result?.let {
                interaction?.showAddressResult(it)
                navigateBack()
            }
        })
        viewModel.loadingLiveData.observe(viewLifecycleOwner, {
            log("shippingBillingLiveData", it.toString())
            // Drives the base fragment's loading state from the view model.
            loading = it
        })
        // After a successful delete, the current selection and checkbox state are saved again
        // straight away.
        viewModel.addressDeleted.observe(viewLifecycleOwner, { result ->
            result?.let {
                if (result) {
                     viewModel.saveAddressEntity(type, selectedId, buyNow, binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.isChecked, sameAsShipping)
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                hideOverlay()
            }
            R.id.btCancel -> {
                hideOverlay()
            }
            R.id.btConfirm -> {
                // Billing mode with equal ids and no row tapped after the last toggle: asks the
                // user to choose instead of saving.
                if (type == "1" && shippingId == billingId && !addressPicked) {
                    showFragmentToast(this, getString(R.string.please_select_an_address))
                } else if (type == "1" && billingId == selectedId) {
                    activity?.onBackPressed()
                } else if (type == "0" && billingId != shippingId && binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.isChecked) {
                    saveAddress()
                } else if (type == "0" && selectedId == shippingId && initialSameAsShipping == sameAsShipping) {
                    activity?.onBackPressed()
                }else {
                    saveAddress()
                }

            }

            R.id.btAddNewAddress -> {
                // When the list holds exactly nine addresses the error text is shown and the add
                // form is not opened.
                if(viewModel.addressListLiveData.value?.size==9){
                    binding.tvAddError.show2()
                }else{

                    actions.trackAddNewAddress()
                    // A list not yet loaded counts as 0, so the form is told the address book is
                    // empty.
                    val emptyAddress = viewModel.addressListLiveData.value?.size ?: 0
                    val bundle = Bundle()
                    bundle.putBoolean("is_edit_address", false);
                    bundle.putString("type", type);
                    bundle.putBoolean("buy_now", buyNow);
                    bundle.putBoolean("isEmptyAddress", emptyAddress == 0);
                    bundle.putString("flow", flow);
                    val fragment = AddNewAddressFragment().apply {
                        arguments = bundle
                    }
                    // Static listener; the form reports back through showAddressResult, which
                    // forwards to interaction and closes this screen too.
                    AddNewAddressFragment.listener = this
                    Navigator2.instance.navigateTo(fragment)
                }

            }
        }
    }

    /**
     * An error flag only shows the delete error snackbar; otherwise the delete is tracked and
     * fetchAddress is called with the id, flow and type, and nothing happens for a null id.
     */
    override fun onAddressSelected(addressId: String?, isError: Boolean) {
        if (isError) {
            showSnackbar(context?.getStringRes(R.string.delete_address_error_message), -1)
        } else {
            actions.trackDeleteAddress()
            val event = SegmentEvent.DELETE_ADDRESS
            val properties = Properties()
            properties["source"] = "Cart"
            properties["platform"] = "app_android"
            properties["pf_session_id"] = PreferenceUtils.getString("fet-id")
            Analytics.with(PfApplication.instance.applicationContext).track(event.eventName, properties)
            addressId?.let {
                viewModel.fetchAddress(it, flow, type)
            }
        }
    }

    /**
     * Sends the Segment screen event once per view creation, from onViewCreated.
     */
    private fun setSegmentEvent() {
        val properties = Properties()
        properties["page_type"] = "Checkout"
        androidx.room.i.putWithEncoded(properties, "page_name", "Address", "fet-id", "pf_session_id")
        properties["platform"] = "app_android"
        Analytics.with(PfApplication.instance.applicationContext).screen("Checkout", "Address", properties)
    }


    /**
     * Only resets the overlay background and returns false.
     */
    override fun onBackPressed(): Boolean {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        return false
    }


    /**
     * Restores the overlay background before leaving, like the back path.
     */
    fun hideOverlay() {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        navigateBack()
    }

    /**
     * Ticked means shipping mode with the shipping id selected, unticked means billing mode with
     * the billing id; the list is refiltered for the new mode, and a list not yet loaded passes
     * null to the adapter.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val addresses = viewModel.addressListLiveData.value

        if (isChecked) {
            type = "0"
            selectedId = shippingId
        } else {
            type = "1"
            selectedId = billingId

        }
        addressPicked = false
        adapter.updateAddresses(addresses?.let { viewModel.filterAddresses(type, shippingId, billingId, it) }, selectedId, flow, type, shippingId, billingId)


    }

    /**
     * Sets the view model's static forceRefresh flag before saving; the save result arrives
     * through dataObservableLiveData.
     */
    fun saveAddress() {
        CheckoutAddressViewModel.forceRefresh = true
        if(selectedIndex!=0) {
            val event = SegmentEvent.ADDRESS_CHANGED
            val properties = Properties()
            properties["source"] = "Cart"
            properties["platform"] = "app_android"
            properties["pf_session_id"] = PreferenceUtils.getString("fet-id")
            Analytics.with(PfApplication.instance.applicationContext).track(event.eventName, properties)
        }

        viewModel.saveAddressEntity(type, selectedId, buyNow, binding.layoutConfirm.checkboxBillingSameAsShipping.cbBillingSameAsShipping.isChecked, sameAsShipping)
    }

    inner class AddressActions {
        fun trackEditAddress() {
            AnalyticsTracker.trackEvent("Click", "Address", "Edit Address", "Checkout | Address")
            AnalyticsTracker.trackEvent("Edit Address", "Address", if (type == "0") "Shipping address" else "Billing address", "Checkout | Address")
        }

        fun trackAddNewAddress() {
            AnalyticsTracker.trackEvent("Click", "Address", "Add New Address", "Checkout | Address")
            AnalyticsTracker.trackEvent("Add address", "Address", if (type == "0") "Shipping address" else "Billing address", "Checkout | Address")
        }

        fun trackDeleteAddress() {
            AnalyticsTracker.trackEvent("Click", "Address", "Delete Address", "Checkout | Address")
        }
    }


    override fun showAddressResult(address: CartMainModel) {
        interaction?.showAddressResult(address)
        navigateBack()

    }

    override fun onAddressEdit(address: ShippingBillingAddress) {

        actions.trackEditAddress()

        val bundle = Bundle()
        bundle.putBoolean("is_edit_address", true);
        bundle.putString("type", type);
        bundle.putBoolean("buy_now", buyNow);
        // Editing always reports a non-empty address book and passes the tapped address under
        // "data".
        bundle.putBoolean("isEmptyAddress", false);
        bundle.putString("flow", flow);
        bundle.putParcelable("data", address)

        val fragment = AddNewAddressFragment().apply {
            arguments = bundle
        }
        AddNewAddressFragment.listener = this
        Navigator2.instance.navigateTo(fragment)
    }

    /**
     * Updates only the flag sent with the next save; the checkbox itself is not touched.
     */
    override fun onCheckoutToggle(isChecked: Boolean) {
        sameAsShipping = isChecked
    }

    override fun onAddAddress() {
        showColoredSnackbar(
                getString(R.string.addressSelectionError),
                view = binding.layoutConfirm.btConfirm,
                color = ContextCompat.getColor(requireContext(), R.color.error_view_details),
        )

    }

    override fun onBackButtonClicked() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // A null activity also clears interaction, as the check is against true.
        if (activity?.isChangingConfigurations != true) {
            interaction = null
        }
    }

    override fun getLayoutRes(): Int {
        return  R.layout.fragment_co_addlist_address_rd
    }


    override fun getViewModelClass(): Class<out KBaseViewModel?> {
        return CheckoutAddressViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckoutAddressServices.CheckoutAddressViewModelHolder.instance.getViewModel()
    }

    /**
     * Records the tap; confirm later decides from these values whether to save.
     */
    override fun onAddressChecked(address: ShippingBillingAddress, isChecked: Boolean, index: Int) {
        selectedIndex = index
        addressPicked = true//to handle if both addresses are same when address is clicked
        selectedId = address.entityId.toString()
        sameAsShipping = isChecked
    }

}
