/*
 * Runs the address step of checkout. onViewCreated wires the step's views to one onClick,
 * registers observers on the view model's LiveData and calls loadAddresses, and each billing
 * response then repaints the addresses, price summary, product rows and grand total. Taps open the
 * address list, delivery issue and payment screens through Navigator2, and the EMI dialog through
 * the child fragment manager. The grand total and EMI text depend on an isAddressChecked flag kept
 * both in PfStore and on the price summary adapter. paintGrandTotal flips that flag on toggle and
 * writes the matching amountPayable into PfStore, where the EMI tap reads it back.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.qos.logback.core.net.d
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.cart_adapters.PriceSummaryAdapter
import com.app.pepperfry.checkoutAddress.CheckoutAddressServices
import com.app.pepperfry.checkoutAddress.adapter.ProductListAdapter
import com.app.pepperfry.checkoutAddress.model.NoCostEmi
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.delivery_issue.ui.DeliveryIssueFragment
import com.app.pepperfry.emi.EmiTenureDialogFragment
import com.app.pepperfry.home.main.model.LoginSignupConfigModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.util.PfStore
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import java.util.Objects

/**
 * Serves as the click listener for every wired view, and as PriceSummaryAdapter's
 * GrandTotalListener so a repaint can be requested through refreshGrandTotal.
 */
class CheckoutAddressFragment :
    BaseFragment(),
        View.OnClickListener, PriceSummaryAdapter.GrandTotalListener {

    /*
    This method map CheckoutAddressViewModel with viewModel of type CheckoutAddressViewModel
     */
    override fun getViewModelClass(): Class<CheckoutAddressViewModel> {
        return CheckoutAddressViewModel::class.java
    }

    /**
     * Dispatches on view id, and ids not listed do nothing. The billing, cashback, shipment and
     * details branches return early while billingAddressLiveData has no value, so taps before the
     * first load are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvViewSummary,
            R.id.tvGrandTotal -> {
                // The scroll target is the header's top inside its parent plus the parent's own
                // top. For example, a parent at 900 px and a header at 40 px give a scroll to y
                // 940.
                val scrollView = requireView().findViewById<NestedScrollView>(ViewIds.nestedScrollView)
                val priceSummaryHeader = requireView().findViewById<View>(
                        ViewIds.priceSummaryHeader
                )
                // the header's top within lmsPriceSummaryTableView, which stands in the scrolled content
                scrollView.scrollTo(0, (priceSummaryHeader.parent as View).top + priceSummaryHeader.top)
            }

            R.id.clEMI -> {
                // A null PfStore.amountPayable, which paintGrandTotal sets from the billing
                // response, ends the tap here without a dialog.
                val youPayPrice = PfStore.getInstance().amountPayable?.toFloat() ?: return
                val emiFragment = EmiTenureDialogFragment()
                val bundle = Bundle()
                bundle.putFloat("youPayPrice", youPayPrice)
                // Only youPayPrice and buy_now vary. skipNoCostEmi 0, page order_summary and
                // no_cost_emi false are the same on every tap from this step.
                bundle.putInt("skipNoCostEmi", 0)
                bundle.putString("page", "order_summary")
                bundle.putBoolean("buy_now", buyNow)
                bundle.putBoolean("no_cost_emi", false)
                emiFragment.arguments = bundle
                emiFragment.showDialog(childFragmentManager, emiFragment.tag)
            }

            // Billing side of the address list: type "1", against "0" in the shipment branch. A
            // missing billingAddress sends a null entityId.
            R.id.tvBillingAdd -> {
                val address = getViewModel6().billingAddressLiveData.value ?: return
                val entityId = address.billingAddress?.entityId
                // isCheckoutFlow true gives flow "1", and false gives "0".
                val flow = if (isCheckoutFlow) "1" else "0"
                val title = getString(R.string.select_billing_address_title)
                // The switch state is read at tap time and passed on as
                // is_billing_same_as_shipping.
                val isBillingShippingSame =
                    requireView().findViewById<SwitchCompat>(ViewIds.swOnOff).isChecked
                val bundle = Bundle()
                bundle.putString("entityId", entityId)
                bundle.putString("type", "1")
                bundle.putString("flow", flow)
                bundle.putString("title", title)
                bundle.putBoolean("buy_now", buyNow)
                bundle.putBoolean("is_billing_same_as_shipping", isBillingShippingSame)
                val addressListFragment = AddressListFragment()
                addressListFragment.arguments = bundle
                Navigator2.instance.addFragment(addressListFragment, true)
            }

            R.id.ivCashBackToolKit -> {
                val billingAddressResponse = getViewModel6().billingAddressLiveData.value ?: return
                // Kotlin's toString on a null receiver returns the text "null", so a missing
                // coupon or info still produces a string here.
                val infoText = billingAddressResponse.couponCashback?.info.toString()
                d.i(infoText, requireView().findViewById<AppCompatImageView>(ViewIds.ivCashBackToolKit))
            }

            R.id.tvShipmentAdd -> {
                val address = getViewModel6().billingAddressLiveData.value ?: return

                val shippingAddress = address.shippingAddress
                // A missing shipping address sends an empty entityId, while the billing branch
                // sends null in the same case.
                val entityId = if (shippingAddress != null) shippingAddress.entityId else ""
                // Same mapping as the billing branch, written inverted: isCheckoutFlow true still
                // gives "1".
                val flow = if (!isCheckoutFlow) "0" else "1"
                val title = getString(R.string.select_shipping_address_title)
                val isBillingShippingSame =
                    requireView().findViewById<SwitchCompat>(ViewIds.swOnOff).isChecked
                val bundle = Bundle()
                bundle.putString("entityId", entityId)
                bundle.putString("type", "0")
                bundle.putString("flow", flow)
                bundle.putString("title", title)
                bundle.putBoolean("buy_now", buyNow)
                bundle.putBoolean("is_billing_same_as_shipping", isBillingShippingSame)
                val addressListFragment = AddressListFragment()
                addressListFragment.arguments = bundle
                Navigator2.instance.addFragment(addressListFragment, true)
            }

            // Opens the delivery issue screen with the response's addressError and isAddress. Its
            // listener reloads this step when that screen completes.
            R.id.tvViewDetails -> {
                val billingAddressResponse = getViewModel6().billingAddressLiveData.value ?: return
                val addressError = billingAddressResponse.addressError
                val isAddressExist = billingAddressResponse.isAddress

                val deliveryIssueFragment = DeliveryIssueFragment()
                val bundle = Bundle()
                bundle.putParcelable("issue_model", addressError)
                bundle.putBoolean("IS_ADDRESS_EXIST", isAddressExist)
                bundle.putBoolean("buy_now", buyNow)
                deliveryIssueFragment.arguments = bundle
                // The bundle set just above is read back and extended with is_from_cart false. The
                // fragment ends up with all four keys in one bundle.
                val issueArguments = deliveryIssueFragment.arguments ?: Bundle()
                issueArguments.putBoolean("is_from_cart", false)
                deliveryIssueFragment.arguments = issueArguments
                deliveryIssueFragment.listener =
                    object : DeliveryIssueFragment.DeliveryIssueListener {
                        override fun onComplete() {
                            // Set before loadAddresses, so the companion flag is already true when
                            // this reload starts.
                            CheckoutAddressViewModel.forceRefresh = true
                            getViewModel6().loadAddresses(buyNow)
                        }
                        // Pincode requests get no handling on this step.
                        override fun onPincodeRequested(requested: Boolean) {

                        }
                    }
                Navigator2.instance.addFragment(deliveryIssueFragment, true)
            }

            // A null cartId is still logged, and logCheckoutStepCompleted sends it as an empty
            // string.
            R.id.tvPlaceOrder -> {
                val cartId = getViewModel6().billingAddressLiveData.value?.cartId
                analyticsHelper.logCheckoutStepCompleted(cartId, "Address")

                // Fixed values for the payment step from here: no assembly issue shown,
                // is_extressCheckout true and totalItemQty 0. Only buy_now comes from this
                // fragment.
                val isAssemblyIssueShown = false
                val isExtressCheckout = true
                val isBuyNow = buyNow
                val bundle = Bundle()
                bundle.putBoolean("is_assembly_issue_shown", isAssemblyIssueShown)
                bundle.putBoolean("is_extressCheckout", isExtressCheckout)
                bundle.putBoolean("buy_now", isBuyNow)
                // The static sourceFragment is cleared before the payment fragment is built, so no
                // earlier value is left in it.
                CheckoutPaymentFragment.sourceFragment = null
                bundle.putInt("totalItemQty", 0)
                val paymentFragment = CheckoutPaymentFragment()
                paymentFragment.arguments = bundle
                Navigator2.instance.addFragment(paymentFragment, true)
            }

            R.id.tvCard -> {
                // Acts as a back press on the host activity.
                requireActivity().onBackPressed()
            }
        }
    }

    @JvmField var buyNow = false
    var pendingFlag = false
    /**
     * The default of true is replaced in onViewCreated by the is_checkout_flow argument, which is
     * false when missing.
     */
    var isCheckoutFlow = true
    /**
     * Built by the first billing emission and reused afterwards, so the isAddressChecked value it
     * carries survives reloads.
     */
    var priceSummaryAdapter: PriceSummaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation resets the shared flag, so the first paint uses amountPayable rather than
        // amountPayableWithCharity.
        PfStore.getInstance().isAddressChecked = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Objects.requireNonNull(getViewModel6())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        setSupportToolBar(toolbar, "", R.id.wishlist)
        hideHomeButton()

        analyticsHelper.onScreenViewed("CheckoutAddress")

        // Missing arguments or a missing key both give false.
        buyNow = arguments?.getBoolean("buy_now", false) ?: false

        // That means the flow is coming from checkout page
        isCheckoutFlow = arguments?.getBoolean("is_checkout_flow", false) ?: false

        // Each view wired below sends its taps to onClick, which picks the action by view id.
        view.findViewById<PfTextView>(ViewIds.tvShipmentAdd).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }

        view.findViewById<PfTextView>(ViewIds.tvViewSummary).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }

        view.findViewById<PfTextView>(ViewIds.tvBillingAdd).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }
        view.findViewById<PfTextView>(ViewIds.tvPlaceOrder).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }
        view.findViewById<PfTextView>(ViewIds.tvCard).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }

        view.findViewById<ConstraintLayout>(ViewIds.clEMI).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }
        view.findViewById<AppCompatTextView>(ViewIds.tvViewDetails).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }
        view.findViewById<AppCompatTextView>(ViewIds.tvGrandTotal).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }
        view.findViewById<AppCompatImageView>(ViewIds.ivCashBackToolKit).run {
            setOnClickListener(this@CheckoutAddressFragment)
        }

        val swOnOff = view.findViewById<SwitchCompat>(ViewIds.swOnOff)
        swOnOff.setOnCheckedChangeListener { _, _ ->
        }

        swOnOff.setOnClickListener {
        }

        // Repaints from each billing response. The summary table hides while isMessageShow is
        // true, and tvViewDetails is visible only when addressError is non-null. Address lines
        // join the non-null parts with ", ", so name A, city B and postcode 1 give "A, B, 1". A
        // missing address leaves its text unchanged.
        getViewModel6().billingAddressLiveData.observe(viewLifecycleOwner) {
            val lmsPriceSummaryTableView =
                requireView().findViewById<View>(ViewIds.lmsPriceSummaryTableView)
            if (it.isMessageShow) lmsPriceSummaryTableView.hide() else lmsPriceSummaryTableView.show()
            requireView().findViewById<TextView>(ViewIds.tvSavedMessage).text = it.messageText
            requireView().findViewById<View>(ViewIds.tvViewDetails).setVisibleOrGone(it.addressError != null)
            // the address the order goes to, and the summary the grand total is read from
            it.shippingAddress?.let { a ->
                requireView().findViewById<TextView>(ViewIds.tvShipmentAdd).text =
                    listOfNotNull(a.name, a.address, a.city, a.postalcode).joinToString(", ")
            }
            it.billingAddress?.let { a ->
                requireView().findViewById<TextView>(ViewIds.tvBillingAdd).text =
                    listOfNotNull(a.name, a.address, a.city, a.postalcode).joinToString(", ")
            }
            // Keeps the existing adapter and only feeds it the new priceSummary, so the
            // isAddressChecked state held on it is not lost. The RecyclerView is then pointed at
            // it again.
            priceSummaryAdapter = (priceSummaryAdapter ?: PriceSummaryAdapter(null, null)).apply { updateItems(it.priceSummary) }
            requireView().findViewById<RecyclerView>(ViewIds.rvPriceSummary).adapter = priceSummaryAdapter
            // a reload (the cart changed on the way) repaints the total from the new summary
            paintGrandTotal(false)
        }
        // Only a value of exactly true hides the card and table; false or null shows them.
        getViewModel6().loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            val addressCard = requireView().findViewById<View>(ViewIds.addressCard)
            val lmsPriceSummaryTableView =
                requireView().findViewById<View>(ViewIds.lmsPriceSummaryTableView)
            if (isLoading == true) {
                addressCard.hide()
                lmsPriceSummaryTableView.hide()
            } else {
                addressCard.show()
                lmsPriceSummaryTableView.show()
            }
        }
        // Any emission shows the alert layout. The emitted value is not read, and nothing in this
        // file hides the layout again.
        getViewModel6().messageLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(ViewIds.alertLayout).show()
        }
        // The adapter is reassigned on every emission. An empty list leaves the rows as they
        // are.
        getViewModel6().lmsListLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<RecyclerView>(ViewIds.productListView).adapter = addressAdapter.apply {
                if (it.isNotEmpty()) // each product's row is the page's cart line of it, as the page last loaded
                    // Each entry is looked up with cartItems.get(productId). mapNotNull drops
                    // entries with nothing there, and drops all of them while no billing response
                    // is loaded.
                    submitList(it.mapNotNull { e -> getViewModel6().billingAddressLiveData.value?.cartItems?.get(e.productId) })
            }
        }

        // Paints the grand total 200 ms after the view is created, on the main thread. If the
        // billing response has not arrived by then, paintGrandTotal leaves everything as it is;
        // a step left within those 200 ms has no view to paint.
        Handler(Looper.getMainLooper()).postDelayed({ if (getView() != null) paintGrandTotal(false) }, 200)

        // When the stored login_signup_data parses to a config, the WhatsApp checkbox text is
        // built from whatsappOptinAddressText, two spaces and the ic_whatsapp_promotion drawable.
        // A null result leaves the layout's own text.
        val loginSignupData = PreferenceUtils.getString("login_signup_data")
        val signUpConfig = d.e_3.fromJson(loginSignupData, LoginSignupConfigModel::class.java)
        if (signUpConfig != null) {
            val checkboxText = b()
            checkboxText.a.append(signUpConfig.whatsappOptinAddressText + "  ")
            val whatsAppSpan = a_2()
            // A null context gives a null drawable, which is passed on as is.
            val drawable: Drawable? = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_whatsapp_promotion)
            }
            whatsAppSpan.c(drawable, 2)
            checkboxText.b(" ", whatsAppSpan)
            requireView().findViewById<CheckBox>(ViewIds.cbWhatsApp).text = checkboxText.c()
        }

        // The preference flag is cleared before the reload, so it triggers only once per addition.
        if (PreferenceUtils.getBoolean("is_new_address_added", false)) {
            PreferenceUtils.putBoolean("is_new_address_added", false)
            getViewModel6().loadAddresses(buyNow)
        }
        // Runs on every view creation. The observers are registered above, so its results reach
        // them whenever they are posted.
        getViewModel6().loadAddresses(buyNow)
        // an address picked in the list opened from here is saved: the step shows it
        parentFragmentManager.setFragmentResultListener("address_saved", viewLifecycleOwner) { _, _ ->
            getViewModel6().loadAddresses(buyNow)
        }

        // Screen event carrying the page type and name, the session id stored under fet-id, and
        // the platform.
        val pageProperties = Properties()
        pageProperties.put("page_type", "Checkout")
        pageProperties.put("page_name", "Address")
        pageProperties.put("pf_session_id", PreferenceUtils.getString("fet-id"))
        pageProperties.put("platform", "app_android")
        Analytics.with(PfApplication.instance).screen("Checkout", "Address", pageProperties)
    }

    /**
     * Resolved once, on first use, through the base class's getViewModel. getViewModel6 only
     * returns it.
     */
    private val checkoutAddressViewModel: CheckoutAddressViewModel by lazy { getViewModel<CheckoutAddressViewModel>() }

    fun getViewModel6(): CheckoutAddressViewModel = checkoutAddressViewModel
    /**
     * One ProductListAdapter per fragment instance, reattached to productListView on each list
     * emission.
     */
    private val addressAdapter: ProductListAdapter by lazy {
        ProductListAdapter()
    }

    /**
     * Each call but a repaint of new data (toggle false) flips priceSummaryAdapter.isAddressChecked,
     * so two calls in a row restore the previous state. It does nothing until billingAddressLiveData
     * holds a value.
     */
    private fun paintGrandTotal(toggle: Boolean = true) {
        val billingAddressResponse = getViewModel6().billingAddressLiveData.value
        if (billingAddressResponse != null) {
            // On toggle, flips the adapter's flag and copies it into PfStore. With no adapter yet,
            // nothing flips and PfStore keeps its value.
            if (toggle) priceSummaryAdapter?.let { adapter ->
                adapter.isAddressChecked = !adapter.isAddressChecked
                PfStore.getInstance().isAddressChecked = adapter.isAddressChecked
            }

            // The PfStore flag picks the amount: true takes amountPayableWithCharity and false
            // takes amountPayable. The EMI tap later reads this value as youPayPrice.
            PfStore.getInstance().amountPayable = if (PfStore.getInstance().isAddressChecked)
                billingAddressResponse.amountPayableWithCharity else billingAddressResponse.amountPayable

            // updateItems is given the adapter's current items, so it applies them again after the
            // flag change.
            priceSummaryAdapter?.let { adapter ->
                adapter.updateItems(adapter.items)
            }

            // The grand total row only counts when it appears exactly once
            val grandTotalSummary = priceSummaryAdapter?.items?.filterNotNull()?.singleOrNull {
                it.tag == "grand_total"
            }
            // singleOrNull yields null when there is no grand_total row or more than one. In either
            // branch the label then falls back to 0.
            requireView().findViewById<AppCompatTextView>(ViewIds.tvGrandTotal).text =
                getString(
                        R.string.rupee_text,
                        if (PfStore.getInstance().isAddressChecked)
                            grandTotalSummary?.valueWithDonationStr ?: "0"
                        else
                            grandTotalSummary?.getValueStr() ?: "0"
                )

            // The EMI text follows the same flag, so it is repainted every time the total is.
            updateEmiOffer(getViewModel6().billingAddressLiveData.value?.noCostEmi)
        }
    }

    private val analyticsHelper: AnalyticsHelper by lazy { AnalyticsHelper() }

    /**
     * Groups the screen view and step tracking so both the screen setup and the place order tap
     * share one helper.
     */
    inner class AnalyticsHelper {
        fun onScreenViewed(screenName: String) {
            AnalyticsTracker.trackScreenView(screenName)
        }

        /**
         * This method needs to be called when Checkout step is completed
         *
         * [cartId] : Current cart id
         * [step] : Checkout step, e.g. Address
         * */
        fun logCheckoutStepCompleted(cartId: String?, step: String) {
            // Step number 2 is sent whatever the step argument is. The Segment
            // CHECKOUT_STEP_COMPLETED event then carries the step name.
            AnalyticsTracker.trackCheckoutStep(2)
            val properties = Properties()
            val cart: String = cartId ?: ""
            properties.put("cart_id", cart)
            properties.put("step", step)
            properties.put("platform", "app_android")
            properties.put("pf_session_id", PreferenceUtils.getString("fet-id"))
            Analytics.with(PfApplication.instance.applicationContext)
                .track(SegmentEvent.CHECKOUT_STEP_COMPLETED.eventName, properties)
        }
    }

    /**
     * GrandTotalListener callback. It uses paintGrandTotal's default toggle of true, so each call
     * flips the checked state, unlike the repaints driven by new data.
     */
    override fun refreshGrandTotal() {
        paintGrandTotal()
    }
    /**
     * Supplies the factory held by CheckoutAddressServices' holder instance, which the base class
     * uses to build the view model.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckoutAddressServices.CheckoutAddressViewModelHolder.instance.getViewModelFactory()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutRes(): Int = R.layout.fragment_co_address

    /**
     * groupEmi shows only for a non-null offer with a non-empty standardMinEmiText; a null offer
     * or empty text hides it. While PfStore.isAddressChecked is true, both lines use the Growtree
     * fields. tvEmiOffer takes HTML and tvNoCostEmi plain text.
     */
    fun updateEmiOffer(noEmiOffer: NoCostEmi?) {
        if (noEmiOffer != null) {
            if (noEmiOffer.standardMinEmiText.isNotEmptyString()) {
                val isPriceShown = PfStore.getInstance().isAddressChecked
                requireView().findViewById<Group>(ViewIds.groupEmi).show()
                val tvEmiOffer = requireView().findViewById<PfTextView>(ViewIds.tvEmiOffer)
                tvEmiOffer.setHtmlText(
                    if (isPriceShown) noEmiOffer.standardMinEmiGrowtreeText else noEmiOffer.standardMinEmiText
                )
                requireView().findViewById<PfTextView>(ViewIds.tvNoCostEmi).text =
                    if (isPriceShown) noEmiOffer.noCostMinEmiGrowtreeText else noEmiOffer.noCostMinEmiText
            } else {
                requireView().findViewById<Group>(ViewIds.groupEmi).hide()
            }
        }

        if (noEmiOffer == null) {
            requireView().findViewById<Group>(ViewIds.groupEmi).hide()
        }
    }
}
