/*
 * The payment step of checkout: it loads the payment options for the current cart, or for a
 * link-to-pay order, and shows them as a list of option rows with a price summary and a footer
 * total. Taps in the rows come back through the adapter callbacks. Each one either changes the
 * selected PaymentOptionItem and refreshes that row, or sends a repository request whose answer
 * goes to the view model. The view model's LiveData, observed in onViewCreated, then replaces the
 * rows or recomputes the summary. The selected row is looked up again on every call through
 * getPaymentTool, which needs exactly one selected row. The first load runs 200 ms after the view
 * is created.
 */
package com.app.pepperfry.checkoutNew.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment as CartWebFragmentNew
import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupFragment
import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel as CartUpdateRequest
import com.app.pepperfry.cart.models.cart_models.PriceSummary as PriceSummaryItem
import com.app.pepperfry.checkout.models.BusinessPurchase
import com.app.pepperfry.checkout.models.PaymentOptionRequest
import com.app.pepperfry.checkoutNew.PaymentOptionType
import com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter as PaymentOptionAdapter
import com.app.pepperfry.checkoutNew.adapter.PriceSummaryAdapter2 as PriceSummaryAdapter
import com.app.pepperfry.checkoutNew.interaction.CheckoutPaymentInteraction
import com.app.pepperfry.checkoutNew.model.CheckoutDetails
import com.app.pepperfry.checkoutNew.model.OptionItem
import com.app.pepperfry.checkoutNew.model.PaymentOptionItem
import com.app.pepperfry.checkoutNew.model.PaymentRequest
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment
import com.app.pepperfry.checkoutNew.model.ToastData
import com.app.pepperfry.common.analytics.CapturedSCOPE
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.navigation.NavigationManager
import com.app.pepperfry.common.network.UrlHelper
import com.app.pepperfry.common.util.JsonHelper
import com.app.pepperfry.common.util.OnBackPressListener
import com.app.pepperfry.common.util.PriceFormatter
import com.app.pepperfry.common.util.UserPreferences
import com.app.pepperfry.home.bus.EventTracker
import com.app.pepperfry.kbase.extensions.getFloatValue
import com.app.pepperfry.kbase.extensions.isNotNullOrEmpty
import com.app.pepperfry.kbase.extensions.noAnimation
import com.app.pepperfry.kbase.extensions.resString
import com.app.pepperfry.kbase.extensions.showToast
import com.app.pepperfry.kbase.extensions.toPx
import com.app.pepperfry.kbase.extensions.toggle
import com.app.pepperfry.kbase.networking.ApiResponse
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.LmsData
import com.app.pepperfry.user.account.ui.CustomDialog
import com.app.pepperfry.util.PageNames
import com.app.pepperfry.vip.fragment.VipFragment
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.android.synthetic.main.fragment_checkout.*
import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Receives the callbacks of both the payment option adapter and the price summary adapter, and
 * answers back presses through OnBackPressListener.
 */
class CheckoutPaymentFragment :
    CheckoutBaseFragment(),
    com.app.pepperfry.checkoutNew.adapter.CheckoutDelegateAdapter.CheckoutInteraction,
    OnBackPressListener,
    PriceSummaryAdapter.PriceSummaryListener {

    companion object{
        /**
         * Shared by every instance because it sits in the companion. When it is null, the price
         * summary and keyboard calls made through it do nothing.
         */
        @JvmField var interactionListener: CheckoutPaymentInteraction? = null
        /** The screen the payment flow was opened from; the address screen clears it before opening payment. */
        @JvmField var sourceFragment: String? = null
    }

    /**
     * These five values come from the arguments in onCreate. isExpressCheckout and isBuyNow pick
     * the lms source label sent with the options request in proceedToPay.
     */
    var isExpressCheckout: Boolean = false
    var isBuyNow: Boolean = false
    var isLinkToPay: Boolean = false
    var linkUrl: String? = null
    var totalItemQty: Int = 0

    /**
     * Set to true only in onModelSelected, just before gift cards are fetched for a gift card row
     * that has no checked voucher yet.
     */
    var isRetryingGiftCard = false

    /**
     * Built on first use with this fragment as its interaction target. Its items are replaced by
     * the onList observer, and every method here casts those items to PaymentOptionItem.
     */
    val paymentOptionAdapter by lazy {
        PaymentOptionAdapter(this)
    }

    /**
     * Filled only by updatePriceSummary through submitList, with the rows left after hidden keys
     * are removed.
     */
    private val priceSummaryAdapter by lazy {
        PriceSummaryAdapter(this)
    }

    override fun getLayoutRes(): Int =
        R.layout.fragment_checkout

    override fun onUpiOptionSelected(model: UpiOptionsModel) {
        // Returns when no row is selected, or when more than one is.
        val selectedPaymentTool = getPaymentTool() ?: return
        val index = paymentOptionAdapter.items
            .indexOf(selectedPaymentTool)
        // valueOf throws for a type string that is not an enum name. The catch turns that into
        // null, so an unknown type never equals UPI and the method returns.
        val paymentOptionType = selectedPaymentTool.type?.let {
            try {
                PaymentOptionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        if (paymentOptionType != PaymentOptionType.UPI) return

        // Keeps the picked UPI app and clears any typed VPA. upiItems is rebuilt as fresh
        // OptionItems from upiIds, which drops the selection of any earlier last-used VPA.
        selectedPaymentTool.selectedUpiOption = model
        selectedPaymentTool.customVpa = null
        selectedPaymentTool.upiItems =
            selectedPaymentTool.upiIds?.map {
                OptionItem(it)
            }

        // The row object itself is passed as the payload, so the adapter can rebind only that row.
        paymentOptionAdapter.notifyItemChanged(
            index,
            selectedPaymentTool
        )
    }

    override fun onInfoClick() {
        val checkout = viewModel.checkoutDetails.value
        // The credit breakup dialog opens only when the details carry amountPayableWithoutWallet.
        // It gets that amount and the buy-now flag as arguments.
        checkout?.amountPayableWithoutWallet?.let { amtWithoutWallet ->
            val bundle = Bundle()
            bundle.putBoolean("isBuyNow", isBuyNow)
            bundle.putString("amountPayableWithoutWallet", amtWithoutWallet)
            val fragment = CreditBreakupFragment()
            fragment.arguments = bundle
            fragment.showDialog(childFragmentManager, "")
        }
    }

    override fun onShowOffers() {
        // A non-cancelable alert. Retry calls proceedToPay with the selected row, so the page
        // details are read again and the row is handed to onPaymentOptions. Cancel only closes the
        // alert.
        val builder = AlertDialog.Builder(activity)
            .setMessage(getString(R.string.payu_card_failed_alert))
            .setPositiveButton(R.string.retry_text) { _, _ ->
                getPaymentTool()?.let { proceedToPay(it) }
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun onCouponApplied(code: String) {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
        androidx.appcompat.widget.j.showLoading(viewModel.loader)
        // In the link-to-pay retry flow the coupon is applied against the existing order
        val orderId = if (viewModel.sessionData.isRetryLinkToPay) {
            viewModel.checkoutDetails.value?.orderId
        } else {
            null
        }
        val request = PaymentRequest(
            orderId = orderId,
            couponCode = code,
            isBuyNow = viewModel.isBuyNow
        )
        val single = viewModel.repository.applyCoupon(request)
            .subscribeOn(viewModel.schedulerProvider.io())
        // Adding the subscription to compositeDisposable ties its disposal to the view model.
        // Success goes to onCouponApplied and failure to onApiError.
        viewModel.compositeDisposable.add(
            androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                .subscribe({ viewModel.onCouponApplied(it) }, { viewModel.onApiError(it) })
        )
    }

    /** The UPI row's Verify: the answer (verified or not) is kept on the row, which shows it; a verified VPA can be paid with. */
    override fun onVerifyVpa(vpa: String) {
        val selectedPaymentTool = getPaymentTool() ?: return
        androidx.appcompat.widget.j.showLoading(viewModel.loader)
        // Only the VPA and the cart id are filled in, with 0 as the last argument. The same
        // options endpoint that loads the page answers the check.
        val request = com.app.pepperfry.checkoutNew.model.CheckoutCartRequest(null, null, null, null, vpa,
            viewModel.checkoutDetails.value?.cartId, null, null, 0)
        val single = viewModel.repository.getPaymentOptions(request).subscribeOn(viewModel.schedulerProvider.io())
        viewModel.compositeDisposable.add(
            androidx.room.h.observeOnMain(viewModel.schedulerProvider, single).subscribe({
                androidx.appcompat.widget.j.hideLoading(viewModel.loader)
                // The answer is stored both as the verification and as the row's paymentOptions.
                // verifiedVpa holds the VPA only when verified is 1. Any other answer, for example
                // 0, clears a VPA verified earlier.
                selectedPaymentTool.vpaVerification = it.data
                selectedPaymentTool.paymentOptions = it.data
                selectedPaymentTool.verifiedVpa = if (it.data?.verified == 1) vpa else null
                paymentOptionAdapter.notifyItemChanged(paymentOptionAdapter.items.indexOf(selectedPaymentTool), selectedPaymentTool)
            }, { viewModel.onApiError(it) })
        )
    }

    override fun onCouponRemoved(cardNumber: String) {
        // Sends the pair of option type and card number to paymentOptionSubject. Nothing is sent
        // when there is no single selected row or its type is unknown.
        val selectedPaymentTool = getPaymentTool() ?: return
        selectedPaymentTool.type?.let { type ->
            try {
                PaymentOptionType.valueOf(type)
            } catch (e: Exception) {
                null
            }
        }?.let {
            viewModel.paymentOptionSubject.onNext(Pair(it, cardNumber))
        }
    }

    override fun onCardSelected(card: OptionItem) {
        val selectedPaymentTool = getPaymentTool() ?: return

        // Picking a card clears the row's error and recomputes the summary, since the total can
        // depend on the selected row.
        selectedPaymentTool.selectedCard = card
        selectedPaymentTool.errorText = null
        updatePriceSummary()
    }

    override fun onEmiSelected(finalPayable: String, cardBin: String) {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
        viewModel.checkoutDetails.value?.apply {
            // With a grand total of exactly 0 nothing is sent, and a 5-second toast explains that
            // nothing is left to pay.
            if (grandTotal == 0.0f) {
                tvToastMessage.showToast(
                    ToastData(
                        "There is No Overdue Amount Payable to Add Another Giftcard, Proceed to Place Your Order Now.",
                        R.color.white,
                        R.color.black_overlay,
                        5000
                    )
                )
            } else {
                // The float is sent as text, so a grand total of 1499 goes out as "1499.0".
                val grandTotalText = grandTotal.toString()
                androidx.appcompat.widget.j.showLoading(viewModel.loader)
                val request = PaymentRequest()
                // cartId is set only when the session holds a non-empty shopping cart id.
                // Otherwise the request keeps its default.
                if (viewModel.sessionData.shoppingCartId.isNotNullOrEmpty()) {
                    request.cartId = viewModel.sessionData.shoppingCartId
                }
                // The first argument goes out as code and the second as pin in the gift card
                // request, together with the grand total.
                request.code = finalPayable
                request.pin = cardBin
                request.grandTotal = grandTotalText
                val single = viewModel.repository.addGiftCard(request)
                    .subscribeOn(viewModel.schedulerProvider.io())
                viewModel.compositeDisposable.add(
                    androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                        .subscribe({ viewModel.onGiftCardAdded(it) }, { viewModel.onApiError(it) })
                )
            }
        }
    }

    override fun onBankToggled(item: OptionItem, selected: Boolean) {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
        val selectedPaymentTool =
            getPaymentTool() ?: return
        val index = paymentOptionAdapter.items
            .indexOf(selectedPaymentTool)

        // Banks are matched by the id of their first sub-item, not by object equality, in both the
        // row's banks and its subOption banks. If the tapped item's first id is null, every bank
        // whose first id is also null becomes selected.
        selectedPaymentTool.banks?.forEach {
            it.isSelected = it.subItems?.get(0)?.id == item.subItems?.get(0)?.id
        }

        selectedPaymentTool.subOption?.banks?.forEach {
            it.isSelected = it.subItems?.get(0)?.id == item.subItems?.get(0)?.id
        }

        // Stored as given, even when selected is false and a bank was just marked above.
        selectedPaymentTool.isBankSelected = selected

        paymentOptionAdapter.notifyItemChanged(
            index,
            selectedPaymentTool
        )
    }

    override fun onModelSelected(model: PaymentOptionItem) {
        // If the model is not in the list, index is -1 and every row is deselected below.
        val index = paymentOptionAdapter.items
            .indexOf(model)

        paymentOptionAdapter.items
            .forEachIndexed { idx, it ->
                val _model = it as PaymentOptionItem
                // Rows other than the tapped one lose their selection, error and selectedPosition.
                // Every row, the tapped one too, has its message hidden and cleared. This method
                // does not set the model's own isSelected, so getPaymentTool finds it only if it
                // was already marked.
                if (idx != index) {
                    _model.isSelected = false
                    _model.errorText = null
                    _model.selectedPosition = 0
                }
                _model.isMessageVisible = false
                _model.message = null
                paymentOptionAdapter.notifyItemChanged(idx, _model)
            }

        val selectedPaymentTool = getPaymentTool()

        selectedPaymentTool?.let {
            // Sends a Segment option-viewed event with the row's title. The cart id is sent as an
            // empty string when it is null.
            val event = SegmentEvent.PAYMENT_OPTION_VIEWED
            val paymentMethod = it.title
            val cartId = sessionData.cartId
            val properties = Properties()
            properties["cart_id"] = cartId ?: ""
            properties["payment_method"] = paymentMethod
            androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
            Analytics.with(PfApplication.instance.applicationContext)
                .track(event.eventName, properties)
        }

        val paymentOptionType = selectedPaymentTool?.type?.let {
            try {
                PaymentOptionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }
        // Gift cards are fetched only for a gift card row, with a non-empty shopping cart id,
        // while checkedGcVoucher holds nothing. Picking the row again after a voucher is checked
        // sends no request.
        if (paymentOptionType == PaymentOptionType.GIFT_CARD && sessionData.shoppingCartId.isNotNullOrEmpty()) {
            if (viewModel.checkedGcVoucher.value == null) {
                isRetryingGiftCard = true
                androidx.appcompat.widget.j.showLoading(viewModel.loader)
                val preferences = viewModel.sessionData
                val request = PaymentRequest(preferences.shoppingCartId, preferences.userId)
                val single = viewModel.repository.getGiftCards(request)
                    .subscribeOn(viewModel.schedulerProvider.io())
                viewModel.compositeDisposable.add(
                    androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                        .subscribe({ viewModel.onGiftCardsFetched(it) }, { viewModel.onApiError(it) })
                )
            }
        }
        // Runs on every selection, because EMI rows and their amounts depend on which row is
        // selected.
        updatePriceSummary()
    }

    override fun onOfferCodeApplied(code: String) {
        // Nothing is sent when checkout details have not loaded. The grand total goes out as float
        // text, for example "2500.0".
        viewModel.checkoutDetails.value?.let { checkoutDetails ->
            val finalPayable = checkoutDetails.grandTotal.toString()
            androidx.appcompat.widget.j.showLoading(viewModel.loader)
            val request = PaymentRequest()
            if (viewModel.sessionData.shoppingCartId.isNotNullOrEmpty()) {
                request.cartId = viewModel.sessionData.shoppingCartId
            }
            request.code = code
            request.grandTotal = finalPayable
            val single = viewModel.repository.applyOfferCode(request)
                .subscribeOn(viewModel.schedulerProvider.io())
            viewModel.compositeDisposable.add(
                androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                    .subscribe({ viewModel.onOfferCodeApplied(it) }, { viewModel.onApiError(it) })
            )
        }
    }

    /** The EMI plans loaded for the amount to pay, as the EMI option's row: its banks to pick, each with its tenures. */
    private fun showEmiPlans() {
        // Returns when no EMI plans are loaded.
        val plans = viewModel.emiOptions.value ?: return
        val banks = plans.bankEmiList?.map { bank ->
            PaymentSubOption(name = bank.bankName, bankName = bank.bankName, code = bank.bankCode, children = bank.options?.map {
                // tenureInt falls back to parsing the tenure text, so "6" gives 6 and a text that
                // is not a number gives null.
                PaymentSubOption(name = it.label, tenureInt = it.tenureInt ?: it.tenure?.toIntOrNull(), interest = it.interest,
                    emiDiscount = it.emiDiscount, isNoCostEmi = it.isNoCostEmi, emiTable = it.emiTable, paymentTableId = it.paymentId)
            })
        }
        // Only credit card EMI rows whose emiOptions are still null or empty are filled, so rows
        // that already hold options keep them. Each gets one installment with the first note, and
        // the same bank list as its banks, items and subOptions. Callers refresh the adapter
        // afterwards.
        paymentOptionAdapter.items.filter { it.paymentType == PaymentOptionType.CREDIT_CARD_EMI.name && it.emiOptions.isNullOrEmpty() }
            .forEach { it.emiOptions = listOf(EmiInstallment(plans.heading, plans.notes?.firstOrNull(), banks = banks, items = banks, subOptions = banks)) }
    }

    override fun getPaymentTool(): PaymentOptionItem? {
        // Because of type erasure the safe cast only checks that items is a List. The elements are
        // not checked.
        val list = paymentOptionAdapter.items as? List<PaymentOptionItem>
            ?: return null

        // Only a single selected option counts as the current payment tool
        return list.singleOrNull { it.isSelected }
    }

    /**
     * Only tab index 1 updates the cart (the card check's "Pay without coupon" drops the coupon): the page's details are
     * then read again, its rows kept, and the card's check answer is forgotten. An error from that request is shown and the
     * page's details are read again.
     */
    override fun onTabChanged(index: Int) {
        // Other tab indexes do nothing. Nothing is sent when checkout details or their cartId are
        // missing.
        if (index == 1) {
            val cartUpdatedJson = CartUpdateRequest(
                isBuyNow, PageNames.of("cart")
            )
            viewModel.checkoutDetails.value?.cartId?.let {
                val single = viewModel.repository.updateCart(it, cartUpdatedJson)
                    .subscribeOn(viewModel.schedulerProvider.io())
                ch.qos.logback.core.net.ssl.d.addDisposable(
                    androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                        .subscribe({ response ->
                            viewModel.onCartUpdated(response)
                            // The selected option is cleared before the reload. Passing true keeps
                            // the current rows, so only the details and price summary are
                            // refreshed.
                            viewModel.selectedPaymentOption.value = null
                            proceedToPay(null, true)
                        }, { error ->
                            viewModel.onApiError(error)
                            proceedToPay(null, true)
                        }),
                    viewModel.compositeDisposable
                )
            }
        }
    }

    override fun onPaymentResult(msg: String?, isSuccess: Boolean) {
        // Returns when the fragment is not attached, because a context is needed for the stroke
        // color.
        val context =
            context ?: return

        // The notice is anchored to the footer card and uses the error stroke color whether or not
        // the payment succeeded.
        showNotification(
            type = msg,
            attachedView = footerProceedToCheckout as CardView,
            strokeColorOfLabel = ContextCompat.getColor(context, R.color.gst_error_text_color)
        )
        // Every row gets the same result flag and is rebound one by one.
        paymentOptionAdapter.items.forEachIndexed { idx, item ->
            (item as PaymentOptionItem).isSuccess = isSuccess
            paymentOptionAdapter.notifyItemChanged(idx, item)
        }
    }

    // A pick in the last used VPA list (the UPI row reports it as onItemRemoved).
    override fun onItemRemoved(item: OptionItem) {
        val selectedPaymentTool = getPaymentTool() ?: return
        val index = paymentOptionAdapter.items
            .indexOf(selectedPaymentTool)
        val paymentOptionType = selectedPaymentTool.type?.let {
            try {
                PaymentOptionType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

        // Only the UPI row handles this pick. An unknown type or any other type returns with no
        // change.
        if (paymentOptionType != PaymentOptionType.UPI) return

        // map is used only for its side effect: every UPI app's sorting index becomes -1, and the
        // mapped list is discarded.
        selectedPaymentTool.upiOptionModels?.map {
            it.setSortingIndex(-1)
        }
        // Clearing the UPI app and the typed VPA leaves the list pick as the only UPI choice.
        // Items are matched by equality.
        selectedPaymentTool.selectedUpiOption = null
        selectedPaymentTool.customVpa = null
        selectedPaymentTool.upiItems?.forEach {
            it.isSelected = it == item
        }

        paymentOptionAdapter.notifyItemChanged(
            index,
            selectedPaymentTool
        )
    }

    // A pick in a radio list of banks or wallets (reported as onItemEdited).
    override fun onItemEdited(item: OptionItem) {
        // There is no type check here, so the banks of whatever single row is selected are
        // updated. Items are matched by equality.
        val selectedPaymentTool = getPaymentTool() ?: return
        val index = paymentOptionAdapter.items
            .indexOf(selectedPaymentTool)

        selectedPaymentTool.banks?.forEach {
            it.isSelected = it == item
        }

        paymentOptionAdapter.notifyItemChanged(
            index,
            selectedPaymentTool
        )
    }

    /** Reads the page's details (checkout details and, unless rowsKept, the option rows). */
    @JvmOverloads
    fun proceedToPay(model: PaymentOptionItem?, rowsKept: Boolean = false) {
        // The link-to-pay branch always hands the response to onPaymentOptions with model, whether
        // or not rowsKept is set.
        if(isLinkToPay)
        {
            val url = linkUrl
            // With no link URL nothing is sent and no loader is shown.
            if (!url.isNullOrEmpty()) {
                // The known host prefixes are cut off so that only the path is left. That path is
                // then rebuilt by UrlHelper.getCompleteUrl.
                val requestUrl = url.replace("https://www.shop.example", "").replace("https://static.shop.example", "")
                    .replace("https://api.shop.example","")
                    .replace("https://api-qa.shop.example","")
                androidx.appcompat.widget.j.showLoading(viewModel.loader)
                // The lms data carries the "l2p" source and the current time in epoch milliseconds
                // as text. It is sent as JSON under "lms_data".
                val analyticsData = LmsData(
                    "l2p",
                    System.currentTimeMillis().toString(),
                    LmsTracker.sessionId,
                    LmsTracker.deviceId
                )
                val map = HashMap<String, String>()
                map["lms_data"] = JsonHelper.from(analyticsData)
                val single = viewModel.repository
                    .getLinkToPayDetails(UrlHelper.getCompleteUrl(requestUrl, null), map)
                    .subscribeOn(viewModel.schedulerProvider.io())
                val source = androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
                // Checkout details go to onCheckoutDetails and errors to onApiError. The wrapped
                // callback passes the same response on to onPaymentOptions.
                val observer = ConsumerSingleObserver<ApiResponse<CheckoutDetails>>(
                    { viewModel.onCheckoutDetails(it) },
                    { viewModel.onApiError(it) }
                )
                try {
                    source.subscribe(
                        io.reactivex.internal.operators.single.d.a_2(observer, { response: ApiResponse<CheckoutDetails> ->
                            viewModel.onPaymentOptions(response, model)
                        })
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException is rethrown unchanged. Any other throwable goes
                    // through the call below before it is thrown.
                    throw e
                } catch (e: Throwable) {
                    throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                }
                // The observer is added to compositeDisposable after subscribing, so it is
                // disposed with the view model.
                viewModel.compositeDisposable.add(observer)
            }
        }else{
            androidx.appcompat.widget.j.showLoading(viewModel.loader)
            val request = PaymentOptionRequest()
            if (viewModel.sessionData.shoppingCartId.isNotNullOrEmpty()) {
                request.cartId = viewModel.sessionData.shoppingCartId
            }
            request.isBuyNow = isBuyNow
            val addressId = viewModel.sessionData.addressId
            // An addressId of -1 means no address, so the field is left unset.
            if (addressId != -1) {
                request.addressId = addressId
            }
            request.deliveryMode = viewModel.sessionData.deliveryMode
            request.deliverySlot = viewModel.sessionData.deliverySlot
            val sessionData = viewModel.sessionData
            // Business details are attached only for a business purchase that also has
            // businessDetails, sending the GST number and company name.
            if (sessionData.isBusinessPurchase) {
                sessionData.businessDetails?.let {
                    request.businessPurchase = BusinessPurchase(it.gstNumber, it.companyName)
                }
            }
            // Express checkout with buy now gives "buy_now", express checkout alone gives "cart",
            // and anything else gives "address".
            val source = if (isExpressCheckout) if (isBuyNow) "buy_now" else "cart" else "address"
            request.lmsData = LmsData(
                source,
                System.currentTimeMillis().toString(),
                LmsTracker.sessionId,
                LmsTracker.deviceId
            )
            val single = viewModel.repository.getPaymentOptions(request)
                .subscribeOn(viewModel.schedulerProvider.io())
            val upstream = androidx.room.h.observeOnMain(viewModel.schedulerProvider, single)
            val observer = ConsumerSingleObserver<ApiResponse<CheckoutDetails>>(
                { viewModel.onCheckoutDetails(it) },
                { viewModel.onApiError(it) }
            )
            try {
                upstream.subscribe(
                    io.reactivex.internal.operators.single.d.a_2(observer, { response: ApiResponse<CheckoutDetails> ->
                        if (rowsKept) response.also { viewModel.processCheckoutData(it.data, null) }
                        else viewModel.onPaymentOptions(response, model)
                    })
                )
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
            }
            viewModel.compositeDisposable.add(observer)
        }
    }

    fun navigateBack(orderId: String?, isEndFlow: Boolean) {
        // The activity is told about the order only when orderId is non-empty.
        if (orderId.isNotNullOrEmpty()) {
            notifyActivityForQuickJavaScript(orderId = orderId)
        }
        try {
            // Buy now stores isEndFlow under "is_back_from_buy_now" and pops back to VipFragment.
            // Otherwise the stack pops back to the cart. Any exception from popping is swallowed,
            // so this page stays shown.
            if (isBuyNow) {
                UserPreferences.addBooleanKey("is_back_from_buy_now", isEndFlow)
                NavigationManager.popBackStack(VipFragment::class.java)
            } else {
                NavigationManager.popBackStack(CartWebFragmentNew::class.java)
            }
        } catch (ignore: Exception) {
        }
    }

    fun updatePriceSummary() {
        // Returns when there are no details or no price summary. total starts from grandTotal and
        // may then be adjusted for EMI.
        val checkout = viewModel.checkoutDetails.value ?: return
        val checkoutDetails = checkout.priceSummary ?: return
        // Keys in this list are left out of the displayed summary. "no_cp_cashback" is always
        // hidden.
        var hiddenLabels: ArrayList<String> = arrayListOf("no_cp_cashback")
        var total = viewModel.checkoutDetails.value?.grandTotal ?: 0.0f

        val gcIncluded = checkoutDetails.firstOrNull {
            it.key == "giftcard_amount"
        }?.value?.let {
            getFloatValue(it)
        } ?: 0.0f

        // The gift card row is hidden when its value reads as 0 or when it is missing.
        if (gcIncluded == 0.0f) {
            hiddenLabels.add("giftcard_amount")
        }

        val eMIInterest = "emi_interest"
        val eMIDiscount = "emi_discount"

        // Null when the EMI rows could not be filled in, so both EMI rows get hidden
        val emiLabelsHandled = getPaymentTool()?.let { selectedPaymentTool ->
            val paymentOptionType = selectedPaymentTool.type?.let {
                try {
                    PaymentOptionType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            // The EMI rows are filled only for a credit card EMI row with exactly one selected EMI
            // option that has a bank. If no single option is selected, or the bank is null, both
            // EMI rows are hidden.
            if (paymentOptionType == PaymentOptionType.CREDIT_CARD_EMI) {
                selectedPaymentTool.emiOptions?.singleOrNull { it.isSelected }?.let { emi ->
                    val emiCardsListToItems = emi.bank ?: return@let null
                    // Interest and discount come from the bank's single selected tenure. If
                    // getFloatValue reads them as 500 and 200, a grand total of 10000 shows 10300.
                    val emiInterest = emiCardsListToItems.subItems
                        ?.singleOrNull { it.isSelected }
                        ?.interest
                    val emiDiscount = emiCardsListToItems.subItems
                        ?.singleOrNull { it.isSelected }
                        ?.discount
                    total += (emiInterest?.let { getFloatValue(it) } ?: 0.0f) -
                            (emiDiscount?.let { getFloatValue(it) } ?: 0.0f)
                    // Only a value reading exactly 0 hides a row. A null interest fails this test,
                    // so the emi_interest row is kept and its value becomes null.
                    if (emiInterest?.let { getFloatValue(it) } == 0.0f) {
                        hiddenLabels.add(eMIInterest)
                    } else {
                        checkoutDetails.firstOrNull {
                            it.key == eMIInterest
                        }?.apply {
                            value = emiInterest
                            displayValue = emiInterest
                        }
                    }
                    if (emiDiscount?.let { getFloatValue(it) } == 0.0f) {
                        hiddenLabels.add(eMIDiscount)
                    } else {
                        checkoutDetails.firstOrNull {
                            it.key == eMIDiscount
                        }?.apply {
                            value = emiDiscount
                            displayValue = emiDiscount
                        }
                    }
                } ?: hiddenLabels.addAll(arrayListOf(eMIInterest, eMIDiscount))
            } else {
                // Any type other than credit card EMI hides both EMI rows.
                hiddenLabels.addAll(arrayListOf(eMIInterest, eMIDiscount))
            }
        }
        // With no selected row the let above is skipped, so both EMI rows are hidden here.
        if (emiLabelsHandled == null) {
            hiddenLabels.addAll(arrayListOf(eMIInterest, eMIDiscount))
        }

        // Rows are copied and then filtered, which keeps the server's order and leaves the details
        // list unchanged.
        val mCheckoutDetails: MutableList<PriceSummaryItem> = ArrayList(checkoutDetails)
        val displayableDetails: MutableList<PriceSummaryItem> = ArrayList()

        for (detail in mCheckoutDetails) {
            if (!hiddenLabels.contains(detail.key)) {
                displayableDetails.add(detail)
            }
        }

        // The list is submitted even when the fragment is detached. The steps below touch views,
        // so they need it to be attached.
        priceSummaryAdapter.submitList(displayableDetails)

        if (!isAdded)
            return

        // The total shown here includes any EMI adjustment. It is written as the "you pay" text
        // and into the total payable label together with the price summary title.
        val totalText = PriceFormatter.format(total)
        val fragContext = context
        if (fragContext != null) {
            tvTotal.text = fragContext.getString(R.string.you_pay, totalText)

            val truss = com.fueled.snippety.core.b()
            truss.a.append(String.format("\u20b9 %s", PriceFormatter.format(total)))
            truss.e()
            val priceSummaryLabel = fragContext.resString(R.string.price_summary)
            val textStyle = com.fueled.snippety.core.a_2()
            textStyle.e(12.toPx().toInt())
            textStyle.d(ContextCompat.getColor(fragContext, R.color.colorAccentNew))
            truss.b(priceSummaryLabel, textStyle)
            tvTotalPayable.text = truss.c()
        }

        // A total of exactly 0 turns the button text into place order.
        if (total == 0f) {
            tvPlaceOrder.text = context?.resString(R.string.place_order)
            val paidByGcAmount = viewModel.checkoutDetails.value?.priceSummary?.firstOrNull {
                it.key == "giftcard_amount"
            }?.value?.let {
                getFloatValue(it)
            } ?: 0.0f

            val gcBalance = viewModel.checkoutDetails.value?.giftCardBalance?.let {
                getFloatValue(it)
            } ?: 0.0f

            // When the gift card balance equals the amount it pays, every row except the gift card
            // row is disabled. Without exactly one gift card row, indexOf(null) gives -1 and all
            // rows are disabled. This method never enables rows again.
            if (gcBalance == paidByGcAmount) {
                val giftCardOption = paymentOptionAdapter.items.singleOrNull {
                    val type = (it as PaymentOptionItem?)?.type?.let {
                        try {
                            PaymentOptionType.valueOf(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    type == PaymentOptionType.GIFT_CARD
                }

                val selectedIndex = paymentOptionAdapter.items.indexOf(
                    giftCardOption
                )

                paymentOptionAdapter.items.forEachIndexed { idx, it ->
                    val _model = it as PaymentOptionItem
                    if (idx != selectedIndex) {
                        _model.isEnabled = false
                    }
                    paymentOptionAdapter.notifyItemChanged(idx, _model)
                }
                return
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Each back press here leaves the retry flag cleared.
        if(isLinkToPay) {
            sessionData.isRetryLinkToPay = false
        }

        // While a transaction runs, a confirmation dialog is shown and the press is consumed.
        // Otherwise false lets the host handle back.
        return if (viewModel.isTransactionInProgress()) {
            if (viewModel.isTransactionInProgress()) {
                val dialog = CustomDialog.newInstance(
                    getString(R.string.cancel_transaction_description),
                    false,
                    false,
                    getString(R.string.option_yes),
                    getString(R.string.option_no)
                )
                dialog.presenter = buttonEvent(
                    this@CheckoutPaymentFragment
                )
                dialog.showDialog(childFragmentManager, dialog.tag)
            }
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave every flag at its default.
        arguments?.let {
            it.getBoolean("is_assembly_issue_shown", false)
            isExpressCheckout = it.getBoolean("is_extressCheckout", false)
            isBuyNow = it.getBoolean("buy_now", false)

            // The buy-now flag is copied into the view model, which reads it for the coupon
            // request.
            viewModel.isBuyNow = isBuyNow

            isLinkToPay = it.getBoolean("link_to_pay", false)
            linkUrl = it.getString("url", null)
            totalItemQty = it.getInt("totalItemQty", 0)
        }
    }

    override fun onDestroyView() {

        // Once the view is gone, requests built here send no cart id until shoppingCartId is set
        // again.
        if(sessionData.shoppingCartId.isNotNullOrEmpty()) {
            sessionData.shoppingCartId = ""
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title shows retry payment for link-to-pay and choose payment method otherwise.
        setupToolbar(
            toolbar,
            if (isLinkToPay) R.string.retry_payment else R.string.choose_payment_method
        )
        EventTracker.track()
        initJuspay()

        rvPriceSummary.noAnimation()
        tvBusinessPurchase.noAnimation()

        // Tapping the header toggles the summary list. In link-to-pay it also tells the shared
        // listener to show the price summary.
        prizeSummaryHeader.setOnClickListener {
            if(isLinkToPay){
                interactionListener?.showPriceSummary()
            }
            rvPriceSummary.toggle()
        }

        rvPriceSummary.adapter = priceSummaryAdapter

        tvTotalPayable.setOnClickListener {
            tvTotal.toggle()
        }

        scrollView.noAnimation()
        footerProceedToCheckout.noAnimation()

        // The divider is added only while a context exists. When the drawable is missing, the
        // default divider is kept.
        context?.let {
            val dividerItemDecoration = DividerItemDecoration(it,DividerItemDecoration.VERTICAL)
            it.getDrawable(R.drawable.divider_rd)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }
            rvPaymentMethods.addItemDecoration(dividerItemDecoration)
        }
        rvPaymentMethods.adapter = paymentOptionAdapter

        // the retry page pays its order (l2p/payment/process), the checkout's page places the cart's
        viewModel.store.l2pEnabled = isLinkToPay
        // The retry flag set here is cleared again by onBackPressed.
        if (isLinkToPay) {
            sessionData.isRetryLinkToPay = true
            getView()?.let { rootView ->
                rootView.isFocusableInTouchMode = true
                rootView.requestFocus()
                // In link-to-pay, back is always consumed. When the key is let go and no transaction
                // is running, it goes back as the activity's back does (this page is popped).
                rootView.setOnKeyListener { _, keyCode, event ->
                    return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back is acted on only at key up, so the down and up of one press do not
                        // go back twice.
                        if (!viewModel.isTransactionInProgress() && event.action == KeyEvent.ACTION_UP)
                            activity?.onBackPressed()
                        true
                    } else {
                        false
                    }
                }
            }

            // In link-to-pay the toolbar's back icon triggers onRetryPaymentClicked instead of
            // popping.
            setBackNavigationIcon(toolbar, true)
            toolbar.setNavigationOnClickListener {
                viewModel.onRetryPaymentClicked(isLinkToPay)
            }
        } else {
            // Only the checkout flow stores the buy-now flag and records this page.
            UserPreferences.addBooleanKey("buy_now", isBuyNow)
            CapturedSCOPE.saveCapturedPagesOnly("CheckoutPayment")
        }

        // The first load runs on the main thread 200 ms after the view is created, with no
        // preselected row. It reads both the details and the rows.
        Handler(Looper.getMainLooper()).postDelayed({
            proceedToPay(null)
        }, 200)

        // Detail, voucher and coupon changes all recompute the summary. Order errors and general
        // errors are both shown through onPaymentResult as failures.
        observe(viewModel.checkoutDetails, { updatePriceSummary() })
        observe(viewModel.validateOrderError, { onPaymentResult(it, false) })
        // A placed order's id goes to navigateBack as the end of the flow.
        observe(viewModel.proceedToCheckOut, { navigateBack(it, true) })
        observe(viewModel.onError, { onPaymentResult(it, false) })
        // The new rows must be set before showEmiPlans, which writes EMI options into them, and
        // then the whole list is rebound.
        observe(viewModel.onList, { paymentOptionAdapter.items = it; showEmiPlans(); paymentOptionAdapter.notifyDataSetChanged() })
        observe(viewModel.emiOptions, { showEmiPlans(); paymentOptionAdapter.notifyDataSetChanged() })
        observe(viewModel.checkedGcVoucher, { updatePriceSummary() })
        observe(viewModel.couponApplied, { updatePriceSummary() })
        observe(viewModel.laterPaymentOption, { paymentOptionAdapter.notifyDataSetChanged() })
        observe(viewModel.netBanking, { paymentOptionAdapter.notifyDataSetChanged() })
        // The gateway flow (SDK or web page) of a started payment.
        observe(viewModel.sdkStatus, { PaymentInitHandler(this).invoke(it) })

        // The place order button gets a CouponClickListener with this fragment and 1.
        tvPlaceOrder.setOnClickListener(com.app.pepperfry.cart.adpaters.coupon.CouponClickListener(this, 1))

        // The screen event is sent with Checkout as the page type and Payment as its name,
        // together with the platform.
        val json = Properties()
        json["page_type"] = "Checkout"
        androidx.room.i.putWithEncoded(json, "page_name", "Payment", "fet-id", "pf_session_id")
        json["platform"] = "app_android"

        Analytics.with(PfApplication.instance.applicationContext).screen("Checkout", "Payment", json)


        // create an OnKeyBoardVisibilityListener instance
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object: KeyboardVisibilityEventListener{
                override fun onVisibilityChanged(isOpen: Boolean)
                {
                   // An open keyboard moves the price summary below through the shared listener,
                   // and a closed one moves it above.
                   if (isOpen) {
                       interactionListener?.showVipPriceSummaryBelow()
                   }
                  else {
                       interactionListener?.showVipPriceSummaryAbove()
                   }
                }
            })

    }

}
