/*
 * Shows the outcome of a placed order and lets the user act on it. On creation it reads its
 * arguments and, after a short delay, asks the view model's repository for the order's status by
 * one of three requests: cancelled order, UPI payment or plain order lookup. The result reaches
 * the screen through viewModel.paymentStatus, which onViewCreated observes. handleOrderStatus then
 * inflates a confirmed, cancelled or pending layout into a ViewStub and fills it. Confirmed orders
 * also load three product sections, where adapter callbacks open an item or toggle it in the
 * wishlist, and an inner Tracker sends the analytics.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.cart_adapters.ActionClickListener
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener2
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragmentClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.DispatchClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2
import com.app.pepperfry.cart.fragment.coupon.ViewClickDispatcher
import com.app.pepperfry.cart.fragment.gst.GstFragmentClickListener
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.ActionRunnable
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher
import com.app.pepperfry.categories.CallbackHandler
import com.app.pepperfry.checkout.models.OrderIdRequest
import com.app.pepperfry.checkoutAddress.vm.CombinedResponseFunction
import com.app.pepperfry.checkoutAddress.vm.DelegatingCallback
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.checkoutNew.adapter.PriceSummaryAdapter2
import com.app.pepperfry.checkoutNew.fragment.FragmentClickListener
import com.app.pepperfry.checkoutNew.orderstatus.OrderStatus
import com.app.pepperfry.checkoutNew.orderstatus.OrderStatusModule
import com.app.pepperfry.checkoutNew.orderstatus.adapter.OrderStatusAdapter
import com.app.pepperfry.checkoutNew.orderstatus.adapter.PaymentSuccessAdapter
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModel
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.analytics.unbxd.UnbxdWidgetType
import com.app.pepperfry.common.constants.NetworkConstants
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.DrawableUtil
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.dpToPx
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.models.recommanded.RecommendationRequest
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.segment.analytics.f0
import kotlinx.android.synthetic.main.checkout_order_failure.*
import kotlinx.android.synthetic.main.fragment_order_status.*
import kotlinx.android.synthetic.main.layout_checkout_order_pending.*
import kotlinx.android.synthetic.main.layout_checkout_order_success.*
import okhttp3.RequestBody

class OrderStatusFragment2 : BaseFragment(), PaymentSuccessAdapter.PaymentSuccessListener,
    OrderStatusAdapter.OrderStatusListener, com.app.pepperfry.common.util.BackPressHandler {
    /**
     * Lazy so the cast runs only after BaseFragment has built the view model; it holds because
     * getViewModelClass names CheckoutStatusViewModel.
     */
    private val viewModel: CheckoutStatusViewModel by lazy { getBaseViewModel() as CheckoutStatusViewModel }

    /** The screen's view model, for its helpers (recommendations binder, WhatsApp opt-in). */
    fun getViewModel9(): CheckoutStatusViewModel = viewModel
    fun getOrderStatusViewModel(): CheckoutStatusViewModel = viewModel
    private val tracker by lazy { Tracker() }
    /**
     * One adapter for the bought-items list, created on first use and reused each time a confirmed
     * status is bound.
     */
    private val orderItemsAdapter by lazy { PaymentSuccessAdapter(this@OrderStatusFragment2) }

    /**
     * Filled from the "order_id" argument in onCreate. On a confirmed status in the checkout flow
     * it is replaced by the response's orderId.
     */
    var orderId: String? = ""
    var isCancelOrder = false
    var isUpiPayment = false
    /**
     * Read from arguments only when isUpiPayment is true; otherwise it stays empty and the UPI
     * branch sends no request.
     */
    var upiPaymentResponse = ""
    var isPendingRefresh = false

    /**
     * Opens order tracking for one item, using the order that the last status response holds;
     * nothing happens when trackOrderId is empty or no status has arrived yet.
     */
    override fun onTrackOrder(
        trackOrderId: String,
        order_cancel_data: String,
    ) {
        if (trackOrderId.isNotEmptyString()) {
            val paymentStatusResponse = viewModel.paymentStatus.value?.second
            paymentStatusResponse?.let {
                // isCancelable is fixed to false, so the tracking screen gets this order as one
                // that cannot be cancelled.
                val data = CancelOrderData(orderId = it.orderId, itemId = trackOrderId, orderNumber = it.orderNumber, isCancelable = false)
                val bundle = Bundle()
                bundle.putParcelable("order_cancel_data", data)
                val navArgs =
                    NavigationArgs.create("track_order_status", bundle)
                // The true flag is passed on to Navigator2.replaceFragment together with the
                // "track_order_status" destination.
                Navigator2.instance.replaceFragment(navArgs, true)
            }
        }
    }

    /**
     * Maps a section code to the analytics source name taken from the matching list's title view.
     * For example, section 2 with a wishlist title "Your Wishlist" gives "Order - Your Wishlist",
     * and any code other than 1 to 3 gives "Order - ".
     */
    private fun buildSectionTitle(section: Int): String {
        val title = when (section) {
            1 -> tvRecommendationTitle.text
            2 -> tvWishListTitle.text
            3 -> tvRecentlyViewedTitle.text
            else -> ""
        }.toString()
        return "Order - $title"
    }

    override fun onItemUrlClick(url: String) {
        androidx.appcompat.view.f.c(Navigator2.instance, url, null)
    }

    /**
     * Despite the name, this sends a product-click event to Unbxd and a Segment product-clicked
     * event, then opens the item's URL. Items without a URL are ignored before any event is sent.
     */
    override fun onWishlistClick(item: OrderStatusItem, position: Int, section: Int) {
        val itemUrl = item.itemUrl
        if (itemUrl.isNullOrEmpty()) return
        val tracker = UnbxdTracker
        val widgetTypeName = UnbxdWidgetType.CART
        val pageWidget = "WIDGET2"
        val productId = item.itemId.toString()
        // The view model's order id is sent as the Unbxd requestId; a null id becomes an empty
        // string.
        val requestId = viewModel.orderId.orEmpty()

        //1. Unbxd Product Click
        if (!isBlankString(productId)) {
            val payload = tracker.createPayload().apply {
                put("experience_pagetype", widgetTypeName.name)
                put("experience_widget", pageWidget)
                put("pid", productId)
                put("requestId", requestId)
            }
            tracker.send(UnbxdEventType.ProductClick, payload)
        }

        //2. Segment Product Clicked
        val source = buildSectionTitle(section)
        // Each click counts as a quantity of one for the clicked product id.
        val quantityMap = hashMapOf(productId to 1)
        val segmentEvent = SegmentEvent.PRODUCT_CLICKED
        val segmentData = SegmentData(source,
            segmentEvent,
            position)
        ProductAnalyticsSender.sendProductAnalytics(quantityMap, segmentData, null, null)
        androidx.appcompat.view.f.c(Navigator2.instance, itemUrl, null)
    }

    /**
     * Toggles the item in the wishlist, using PfStore's current wishlist as the source of truth
     * rather than item.inWishlist.
     */
    override fun onItemClick(item: OrderStatusItem, position: Int, section: Int) {
        val itemIdStr = item.itemId.toString()
        val isInWishlist = PfStore.getInstance().isInWishlist(itemIdStr)

        if (isInWishlist) {
            // The item's flag, the Segment event and the row refresh all happen only inside the
            // callback, after the remove call reports back.
            removeFromWishlist(itemIdStr, section) { res, code ->
                item.inWishlist = false
                val source = buildSectionTitle(code)
                val quantityMap = hashMapOf(itemIdStr to 1)
                val segmentEvent = SegmentEvent.REMOVE_FROM_WISHLIST
                val segmentData = SegmentData(source,
                    segmentEvent,
                    position)
                ProductAnalyticsSender.sendProductAnalytics(quantityMap, segmentData, null, null)
                // The code returned by the callback chooses which list redraws the changed row;
                // any other code leaves all three lists as they are.
                when (code) {
                    1 -> rvRecommendation.adapter?.notifyItemChanged(position)
                    2 -> rvWishList.adapter?.notifyItemChanged(position)
                    3 -> rvRecentlyViewed.adapter?.notifyItemChanged(position)
                }
            }
        } else {
            // Mirrors the remove path with ADD_TO_WISHLIST, setting inWishlist to true once the
            // add call reports back.
            addToWishlist(itemIdStr, section) { _, code ->
                item.inWishlist = true
                val source = buildSectionTitle(code)
                val quantityMap = hashMapOf(itemIdStr to 1)
                val segmentEvent = SegmentEvent.ADD_TO_WISHLIST
                val segmentData = SegmentData(source,
                    segmentEvent,
                    position)
                ProductAnalyticsSender.sendProductAnalytics(quantityMap, segmentData, null, null)
                when (code) {
                    1 -> rvRecommendation.adapter?.notifyItemChanged(position)
                    2 -> rvWishList.adapter?.notifyItemChanged(position)
                    3 -> rvRecentlyViewed.adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments none of the requests below starts, so handleOrderStatus never runs
        // from here.
        arguments?.let {
            orderId = it.getString("order_id", "")
            isCancelOrder = it.getBoolean("is_cancel_order", false)
            isUpiPayment = it.getBoolean("is_upi_payment", false)

            if (isUpiPayment) upiPaymentResponse =
                it.getString("upi_payment_response", "")

            // The first matching case wins, in this order: nuke_self, then cancel, then UPI, then
            // a plain status lookup. Each one runs 400 ms later on the main thread.
            when {
                arguments?.getBoolean("nuke_self", false) == true -> runAfterDelay {
                    goHome()
                }
                // Fetches the cancelled-order status on the io scheduler and keeps only the
                // response's data. The subscription is passed to addDisposable with the view
                // model's compositeDisposable.
                isCancelOrder -> runAfterDelay {
                    val currentOrderId = orderId
                    // An empty or null order id skips the request entirely, so the loading started
                    // by onViewCreated is not ended from this path.
                    if (currentOrderId.isNotEmptyString()) {
                        androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                        val request = viewModel.repository.getCancelledOrderStatus(currentOrderId)
                            .subscribeOn(viewModel.schedulers.io()).map { it.data }  // the callback takes the response's data
                        ch.qos.logback.core.net.ssl.d.addDisposable(
                            androidx.room.h.observeOnMain(viewModel.schedulers, request)
                                .subscribe(androidx.room.k0(viewModel, 2), androidx.room.d(viewModel, 5)),
                            viewModel.compositeDisposable)
                    }
                }
                // Posts the stored UPI payment response as the request body using
                // NetworkConstants.MEDIA_TYPE. Unlike the other two branches there is no map to
                // data, so the handlers receive the whole response.
                isUpiPayment -> runAfterDelay {
                    val paymentResponse = upiPaymentResponse
                    if (paymentResponse.isNotEmptyString()) {
                        androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                        val request = viewModel.repository
                            .getUpiPaymentStatus(RequestBody.create(NetworkConstants.MEDIA_TYPE, paymentResponse))
                            .subscribeOn(viewModel.schedulers.io())
                        ch.qos.logback.core.net.ssl.d.addDisposable(
                            androidx.room.h.observeOnMain(viewModel.schedulers, request)
                                .subscribe(ai.welraro.android.wrapper.sdk.a_2(viewModel, 2),
                                    ai.welraro.android.wrapper.sdk.b(viewModel, 4)),
                            viewModel.compositeDisposable)
                    }
                }
                else -> runAfterDelay {
                    val currentOrderId = orderId
                    if (!currentOrderId.isNullOrEmpty()) {
                        androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                        val request = viewModel.repository.getOrderStatus(OrderIdRequest(currentOrderId))
                            .subscribeOn(viewModel.schedulers.io()).map { it.data }  // the callback takes the response's data
                        ch.qos.logback.core.net.ssl.d.addDisposable(
                            androidx.room.h.observeOnMain(viewModel.schedulers, request)
                                .subscribe(CallbackHandler(viewModel, 3), MultiplexedCallback(viewModel, 2)),
                            viewModel.compositeDisposable)
                    }
                }
            }
        }
    }

    /**
     * Clears the shared checkout-flow flag before the view goes, so a later screen does not see
     * the checkout as still running.
     */
    override fun onDestroyView() {
        if (PfStore.getInstance().isCheckoutFlow) {
            PfStore.getInstance().isCheckoutFlow = false
        }
        super.onDestroyView()
    }

    /**
     * Receives the status and response emitted by paymentStatus. It hides the loader, then
     * inflates the layout for that status into vsStatus. The synthetic view references of each
     * layout resolve only after that inflate, so the inflate has to come first in every branch.
     */
    private fun handleOrderStatus(p: Pair<OrderStatus?, OrderStatusResponse>) {
        hideLoader()
        val status = p.first
        val data = p.second

        when (status) {
            OrderStatus.CONFIRMED -> {
                vsStatus?.layoutResource = R.layout.layout_checkout_order_success
                vsStatus?.inflate()
                // The response's orderId replaces the argument only while the checkout flow is
                // active; the flag is cleared at the end of this branch.
                if (PfStore.getInstance().isCheckoutFlow) {
                    orderId = data.orderId
                }
                //Segment  Tracking
                val properties = f0()
                properties.put("page_type", "Checkout")
                properties.put("page_name", "Confirmed Order")

                androidx.core.util.e.putSessionProperties("fet-id",
                    properties,
                    "pf_session_id",
                    "platform",
                    "app_android")

                androidx.core.graphics.e.screen(PfApplication.instance,
                    "Checkout",
                    "Confirmed Order",
                    properties)

                //toolbar
                setupToolbar(toolbar, data.toolbarTitle.toString(), reloadOrderAction = ReloadOrderAction(this@OrderStatusFragment2))

                //header
                DrawableUtil.setDrawable(R.drawable.ic_success, ivSuccess)
                tvHeader.text = data.header
                tvSubHeader.setHtmlText(data.subHeader)

                //WhatsAppOpt In
                wrapperWhatsApp.setVisibleOrGone(data.showWhatsAppOptIn)
                // Removes any earlier checked-change listener, so the opt-in is driven only by the
                // click listener set next, with the result bound through WhatsAppOptInBinder on
                // loading2.
                cbWhatsApp.setOnCheckedChangeListener(null)
                cbWhatsApp.setOnClickListener(MultiActionClickListener2(this@OrderStatusFragment2, 3))

                observe(viewModel.loading2, WhatsAppOptInBinder(this@OrderStatusFragment2))

                //cashback
                data.cashbackInfo?.let { cashback ->
                    wrapperCashBack.show2()
                    tvCashbackText.setHtmlText(cashback.text)
                    tvCashbackValidity.text = cashback.info
                } ?: wrapperCashBack.hide()

                //coupon
                if (data.couponCode.isNotEmptyString()) {
                    wrapperCoupon.show2()
                    wrapperRevealCoupon.hide()
                    DrawableUtil.setDrawable(R.drawable.success_dance, ivSuccessDance)
                    tvCouponHeading.text = data.couponHeading
                    tvCouponSubHeading.text = data.couponSubHeading
                    btnRevealNow.text = data.revealNowText
                    btnRevealNow.setOnClickListener(FragmentClickListener(this@OrderStatusFragment2, 1))
                    tvCouponText.text = data.couponText
                    tvCouponCode.text = data.couponCode
                    tvCouponExpiry.text = data.couponExpiry
                    btnRedeemNow.text = data.redeemNowText

                    tvCouponCode.setOnClickListener(ActionClickListener(this@OrderStatusFragment2,
                        data,
                        2))
                    btnRedeemNow.setOnClickListener(ClickDispatcher(data,
                        this@OrderStatusFragment2,
                        1))
                } else {
                    wrapperCoupon.hide()
                    wrapperRevealCoupon.hide()
                }

                //order items
                tvItems.text = "Order ID : ${data.orderId}"
                tvTotal.text = getString(R.string.you_pay, StringUtils.formatAmount(data.amountPayable))

                //pricesummary
                val priceSummaryAdapter =
                    PriceSummaryAdapter2()
                rvPriceSummary.adapter = priceSummaryAdapter
                priceSummaryAdapter.submitList(data.priceSummary)

                // Header clicks go to DispatchClickListener with code 2.
                prizeSummaryHeader.setOnClickListener(DispatchClickListener(this@OrderStatusFragment2, 2))

                //shipping address
                data.shippingAddress?.let { address ->
                    tvShippingName.text = "${address.firstName} ${address.lastName}"
                    tvShippingTag.text = address.addressTag.toString()
                    // Street, city and region are appended only when non-empty, with city and
                    // region prefixed by ", ". For example, street "12 Main Rd", an empty city and
                    // region "KA" give "12 Main Rd, KA".
                    val stringBuilder = com.fueled.snippety.core.b()
                    if (address.street.isNotEmptyString()) {
                        stringBuilder.a(address.street)
                    }
                    if (address.city.isNotEmptyString()) {
                        stringBuilder.a(", ${address.city}")
                    }
                    if (address.region.isNotEmptyString()) {
                        stringBuilder.a(", ${address.region}")
                    }
                    tvShippingAddress.text = stringBuilder.c()
                    tvShippingPinCode.text = address.pincode
                }
                // The plural string gets the cart item count twice, once to choose the form and
                // once as its argument; a null list counts as 0.
                tvYouBought.text = "You Bought (${
                    resources.getQuantityString(R.plurals.text_item_small,
                        data.cartItems?.size ?: 0,
                        data.cartItems?.size ?: 0)
                })"
                rvCartItems.adapter = orderItemsAdapter
                orderItemsAdapter.submitList(data.cartItems)

                // The three product sections start hidden; RecommendationsBinder decides what to
                // show once the combined data arrives.
                wrapperRecommendations.hide()
                wrapperWishList.hide()
                wrapperRecentlyViewed.hide()

                // Recommendations, wish list and recently viewed are loaded together
                val widgets = androidx.lifecycle.MutableLiveData<HashMap<Int, List<com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusItem>>>()
                // Product ids are taken from the view model's current paymentStatus value, not
                // from data, and joined with commas. For example, ["11","42"] gives "11,42", and a
                // null cart list passes null.
                val productIds = viewModel.paymentStatus.value?.second?.cartItems?.map { it.productId }
                val userId = UnbxdTracker.getUid()
                val recommendationRequest =
                    RecommendationRequest(productIds?.joinToString(","), userId)
                val recommendations = viewModel.repository.getRecommendations(recommendationRequest)
                val wishList = viewModel.repository.getWishList()
                val recentlyViewed = viewModel.repository.getRecentlyViewed()
                // zip waits until all three requests have emitted and then combines one result
                // from each through CombinedResponseFunction. The combined map is posted into
                // widgets on the ui scheduler.
                val disposable = io.reactivex.Observable.zip(recommendations.subscribeOn(viewModel.schedulers.io()),
                    wishList.subscribeOn(viewModel.schedulers.io()),
                    recentlyViewed.subscribeOn(viewModel.schedulers.io()),
                    CombinedResponseFunction(viewModel, 2))
                    .observeOn(viewModel.schedulers.ui())
                    .subscribe(CallbackAdapter(widgets, 2))
                val compositeDisposable = viewModel.compositeDisposable
                // Adding to the view model's compositeDisposable ties this request to that
                // container rather than to the fragment's view.
                compositeDisposable.add(disposable)
                observe(widgets, RecommendationsBinder(this@OrderStatusFragment2))

                tracker.trackOrderSuccess(data)

                // Clearing the flag here means a later confirmed status in the same session does
                // not replace orderId again.
                PfStore.getInstance().isCheckoutFlow = false
            }
            OrderStatus.CANCELLED -> {
                vsStatus?.layoutResource = R.layout.checkout_order_failure
                val inflated = vsStatus?.inflate()
                // btnHome is looked up on the view returned by inflate; when vsStatus is null this
                // stays null and no listener is set.
                val btnHome = inflated?.findViewById<TextView>(R.id.btnHome)
                btnHome?.setOnClickListener(GstFragmentClickListener(this@OrderStatusFragment2, 1))

                // The first message goes to unsuccessfulTxt and the second to retryMessage, each
                // only when present and non-empty, so a one-item list leaves retryMessage as the
                // layout has it.
                data.messages?.let { messages ->
                    if (messages.isNotEmpty() && messages[0].isNotEmptyString()) {
                        unsuccessfulTxt.setTextIfNotEmpty(messages[0])
                    }
                    if (messages.size > 1 && messages[1].isNotEmptyString()) {
                        retryMessage.setTextIfNotEmpty(messages[1])
                    }
                }
                // Failure is tracked only when the response carries an order id, with the first
                // message or an empty string.
                data.orderId?.let { tracker.trackOrderFailure(it, data.messages?.getOrNull(0) ?: "") }
                placeOrderAgain.setOnClickListener(CartClickListener2(data,
                    this@OrderStatusFragment2,
                    1))
            }
            OrderStatus.PENDING -> {
                vsStatus?.layoutResource = R.layout.layout_checkout_order_pending
                vsStatus?.inflate()
                // data is non-null here, so this block always runs; it groups the pending bindings
                // under it.
                data?.let {
                    //Segment  Tracking
                    val properties = f0()
                    properties.put("page_type", "Checkout")
                    properties.put("page_name", "Confirmation Pending")

                    androidx.core.util.e.putSessionProperties("fet-id",
                        properties,
                        "pf_session_id",
                        "platform",
                        "app_android")

                    androidx.core.graphics.e.screen(PfApplication.instance,
                        "Checkout",
                        "Confirmation Pending",
                        properties)
                    //toolbar
                    setupToolbar(toolbar, it.toolbarTitle.toString(), reloadOrderAction = RefreshOrderAction(this@OrderStatusFragment2))

                    //order details
                    DrawableUtil.setDrawable(R.drawable.ic_pending, ivPending)
                    tvPendingHeader.text = it.header
                    // Messages are appended in order, with two e() calls between neighbours and
                    // none after the last. For example, ["A","B"] gives A, e(), e(), B.
                    tvDisplayMessage.text = com.fueled.snippety.core.b().apply {
                        it.messages?.forEachIndexed { index, s ->
                            a(s)
                            if (index != it.messages?.lastIndex) {
                                e()
                                e()
                            }
                        }
                    }.c()

                    //list with simple texts
                    tvKnowMore.setOnClickListener(
                        CartFragmentClickListener(com.fueled.snippety.core.b().apply {
                            it.detailItems?.forEach { detail ->
                                val span = com.fueled.snippety.core.a_2().apply {
                                    a.add(com.fueled.snippety.span.a_2(
                                        com.fueled.snippety.span.a_2.a_3(dpToPx(4), dpToPx(12))))
                                }
                                b(detail, span)
                                e()
                            }
                            // The trailing "More Details" entry is added only when a context is
                            // attached, styled white and underlined, with TaggedCallbackDispatcher
                            // as its callback.
                            context?.let { ctx ->
                                val span = com.fueled.snippety.core.a_2().apply {
                                    a.add(com.fueled.snippety.span.a_2(
                                        com.fueled.snippety.span.a_2.a_3(dpToPx(4), dpToPx(12))))
                                    d(ContextCompat.getColor(ctx, R.color.white))
                                    a.add(UnderlineSpan())
                                    a(TaggedCallbackDispatcher(this@OrderStatusFragment2, 3))
                                }
                                b("More Details", span)
                            }
                        }, 3))

                    //button
                    btnCheckOrderStatus.setOnClickListener(ViewClickDispatcher(this@OrderStatusFragment2, 4))

                    //usser action needed
                    tvUnsuccessfulText.text = it.unsuccessfulText
                    tvPlaceOrder.text = it.placeOrderText
                    tvPlaceOrder.setOnClickListener(OrderStatusClickListener(it,
                        this@OrderStatusFragment2,
                        0))
                    context?.let { context ->
                        tvGetInTouch.movementMethod = LinkMovementMethod.getInstance()
                        tvGetInTouch.text = com.fueled.snippety.core.b().apply {
                            // Contact text, a space, then the contact link styled in the accent
                            // colour, underlined, and routed through DelegatingCallback with code
                            // 1.
                            a.append(it.contactText.toString())
                            a.append(" ")
                            b(it.contactLink.toString(),
                                com.fueled.snippety.core.a_2().apply {
                                    d(ContextCompat.getColor(context, R.color.colorAccentNew))
                                    g(TypefaceUtils.getFontSize(context, 8))
                                    a.add(UnderlineSpan())
                                    a(DelegatingCallback(it,
                                        this@OrderStatusFragment2,
                                        1))
                                })
                        }.c()
                    }
                }

                // Runs whatever the response holds, after the pending bindings.
                tracker.trackOrderPending()
            }
            else -> context?.let { ctx ->
                Toast.makeText(ctx, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun getViewModelClass(): Class<out KBaseViewModel>? =
        CheckoutStatusViewModel::class.java

    override fun createViewModelFactory(): Any? = OrderStatusModule.viewModel

    override fun getLayoutRes(): Int = R.layout.fragment_order_status

    /**
     * The root view takes focus in touch mode because a key listener receives key events only
     * while its view has focus; this is how BackKeyListener sees the back key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener(this))

        // The loader is shown before observing, and handleOrderStatus hides it on the first
        // emitted status.
        showLoader()
        observe(viewModel.paymentStatus, { handleOrderStatus(it) })
    }

    //util methods

    private fun runAfterDelay(action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(action, 1), 400L)
    }

    /**
     * Returns null when the host activity is not a MainActivity, in which case nothing navigates.
     */
    fun goHome() = (activity as? MainActivity)?.navigateHome()

    /** Back from the order status page leads home, not back into the finished checkout. */
    fun onBackKeyPressed() = goHome()
    /**
     * Reports the back press as handled only when goHome returns a non-null result, which the safe
     * cast rules out for any host that is not a MainActivity.
     */
    override fun onBackPressed(): Boolean = goHome() != null
    fun findViewCached(id: Int): View? = findCachedViewById(id)

    /**
     * Inner class so it can use the fragment's context; it gathers the analytics calls for the
     * three outcomes.
     */
    private inner class Tracker {

        fun trackOrderPending() {
            AnalyticsTracker.trackScreen("CheckOut || Order Pending")
            AnalyticsTracker.trackEvent("Transaction awaiting",
                "Order Awaiting Authorization",
                "NA",
                "Order awaiting")
        }

        // Sends the failure to Analytics with the order id and message, then records the failure
        // screen and a tag manager event under the application context.
        fun trackOrderFailure(orderId: String, message: String) {
            Analytics.trackFailure(orderId, message)
            AnalyticsTracker.trackScreen("CheckOut || Order Failure")
            TagManagerTracker.trackEvent(PfApplication.instance.applicationContext,
                "Transaction failure",
                "Failure",
                "NA",
                "Order Failure")
        }

        fun trackOrderSuccess(data: OrderStatusResponse) {
            if ("COD" == "") {
                AnalyticsTracker.trackVerificationEvent("Verification",
                    "COD OTP",
                    "success",
                    "COD")
            }
            // Records the success screen and a confirmation event, passes the whole response to
            // order-success tracking, and reports the visitor type for the response's
            // trackingOrderId.
            AnalyticsTracker.trackScreen("CheckoutSuccess")
            AnalyticsTracker.trackEvent("success",
                "order_confirm",
                "thank_you",
                "Eventthank_you")
            AnalyticsTracker.trackOrderSuccess(data)
            TagManagerTracker.trackVisitorType(context, data.trackingOrderId)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 0
        const val DEFAULT_STATE = 0
    }
}
