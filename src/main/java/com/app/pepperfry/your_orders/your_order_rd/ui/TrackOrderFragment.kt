/*
 * Shows tracking details for one ordered item and lets the user ask to cancel it. onCreate reads
 * the cancel data and two source flags from the arguments. onViewCreated uses them to hide
 * sections, starts the tracking request through the view model's repository and observes three
 * view-model LiveData streams. Order data fills the screen through setAllData, cancel-dialog data
 * opens CancelDialogFragment, and milestone data opens MilestoneStatusDialogFragment. Taps on a
 * tracking step come back through onOrderAction and start a sub-status request. Every Rx
 * subscription is added to the view model's compositeDisposable, so its lifetime follows the view
 * model, not the view.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.j
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.adpaters.coupon.ChatImageClickListener
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.base.ui.ActionClickListener
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.hamburger.redesign.HamburgerClickListener
import com.app.pepperfry.home.widgets.RatioImageView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadRoundedImage
import com.app.pepperfry.kbase.extensions.setButtonTextColor
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.ItemCancelModel
import com.app.pepperfry.your_orders.models.MilestoneDetail2
import com.app.pepperfry.your_orders.models.MilestoneResponseModel
import com.app.pepperfry.your_orders.models.TrackOrderModel
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderResultConsumer
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderActionListener2
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderStatusAdapter
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory

class TrackOrderFragment : BaseFragment(), OrderActionListener2, View.OnClickListener {
    /**
     * Created on first access and shared by every method here, so all requests and observers use
     * one view model instance.
     */
    private val viewModelLazy by lazy { getViewModel<OrderDetailsViewModel>() }
    /**
     * The adapter gets this fragment as its OrderActionListener2, so a tap on a tracking row ends
     * up in onOrderAction.
     */
    private val adapterLazy by lazy { OrderStatusAdapter(this) }
    /**
     * Read from the arguments in onCreate. It supplies the order and item ids for the tracking URL
     * and is passed on to the cancel dialog. If the argument is missing, both ids are null when
     * the URL is formatted.
     */
    private var cancelData: CancelOrderData? = null
    /**
     * Set by a tap on the cancel button and cleared just before the dialog opens. Cancel-dialog
     * data that arrives without a pending tap therefore opens nothing.
     */
    private var cancelRequested = false

    /**
     * Both flags come from the arguments and stay false when the key or the whole bundle is
     * missing.
     */
    private var fromGuest = false
    private var fromUser = false

    override val viewModelClass: Class<OrderDetailsViewModel>
        get() = OrderDetailsViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_trackorder_redesign

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OrderViewModelFactory.factory()

    /**
     * Only the cancel button is handled. Clicks from any other view, or a null view, do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancelOrder -> {
                cancelRequested = true
                viewModelLazy.cancelOrder()
            }
        }
    }

    /**
     * The arguments are read here, before the view exists, so onViewCreated can already use the
     * flags and cancelData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelData = it.getParcelable(ARG_ORDER_CANCEL_DATA)
            fromGuest = it.getBoolean("from_guest_tyo")
            fromUser = it.getBoolean("from_user_tyo")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackScreen("My Account || Your Order")
        AnalyticsTracker.flush()
        // The view model receives a context only while the fragment is attached. Otherwise its
        // previous value is kept.
        context?.let {
            viewModelLazy.context = it
        }

        // A guest hides the cancel row, both addresses and both dividers. A user entry (fromUser
        // true, fromGuest false) hides only the cancel row. With both flags false everything stays
        // visible.
        requireView().findViewById<LinearLayoutCompat>(R.id.llCancel).setVisibleOrGone(!fromGuest && !fromUser)
        requireView().findViewById<LinearLayoutCompat>(R.id.llShippingAddress).setVisibleOrGone(!fromGuest)
        requireView().findViewById<LinearLayoutCompat>(R.id.llBillingAddress).setVisibleOrGone(!fromGuest)
        requireView().findViewById<View>(R.id.separator2).setVisibleOrGone(!fromGuest)
        requireView().findViewById<View>(R.id.vLine).setVisibleOrGone(!fromGuest)
        requireView().findViewById<PfTextView>(R.id.tv_heading).text = getString(R.string.track_my_order)
        requireView().findViewById<PfButton>(R.id.tvCancelOrder).setOnClickListener(this)

        val orderViewModel = viewModelLazy
        val orderId = cancelData?.orderId()
        val itemId = cancelData?.itemId()
        j.showLoading(orderViewModel.loader)
        // The tracking endpoint takes the order id and the item id as format arguments
        val url = UrlBuilder.buildUrl(ApiEndpoint.track_order_status.api, null)
        // The template from buildUrl is filled in that order: order id first, item id second.
        val trackUrl = String.format(url, orderId, itemId)
        // The call runs on the io scheduler and delivers on the ui scheduler. The result is mapped
        // once and then handed to the view model's success or error callback. The screen is filled
        // later, when orderData changes.
        val disposable = orderViewModel.repository.getTrackOrderStatus(trackUrl)
            .subscribeOn(orderViewModel.schedulerProvider.io())
            .observeOn(orderViewModel.schedulerProvider.ui())
            .map(CheckoutCallbacks2.INSTANCE)
            .subscribe(MultiTypeCallback(orderViewModel, 9), ResultCallback(orderViewModel, 10))
        orderViewModel.compositeDisposable.add(disposable)

        // The observers are registered after the request starts. The tracking data reaches the
        // screen through this LiveData, not through the subscription itself.
        observeLiveData(viewModelLazy.orderData, ::setAllData)
        requireView().findViewById<ImageView>(R.id.closeBtn)
            .setOnClickListener(ActionClickListener(this, 5))
        requireView().findViewById<PfTextView>(R.id.tvChat)
            .setOnClickListener(HamburgerClickListener(this, 5))
        requireView().findViewById<AppCompatImageView>(R.id.ivChat)
            .setOnClickListener(ChatImageClickListener(this, 5))
        observeLiveData(viewModelLazy.cancelDialogData, ::fetchCancelDialogData)
        observeLiveData(viewModelLazy.milestones, ::handleItemMilestoneData)
    }

    /**
     * A null or empty step URL does nothing. Otherwise the step's own URL is built and requested,
     * and the response is mapped twice before it reaches the view model callbacks.
     */
    override fun onOrderAction(item: MilestoneDetail2) {
        val url = item.url() ?: return
        if (url.isNotEmptyString()) {
            val orderViewModel = viewModelLazy
            j.showLoading(orderViewModel.loader)
            val subStatusUrl = UrlBuilder.buildUrl(url, null)
            val disposable = orderViewModel.repository.getSubStatus(subStatusUrl)
                .subscribeOn(orderViewModel.schedulerProvider.io())
                .observeOn(orderViewModel.schedulerProvider.ui())
                .map(CheckoutCallbacks2.INSTANCE)
                .map(MultiCallback(orderViewModel, 17))
                .subscribe(CallbackDispatcher(orderViewModel, 15), OrderResultConsumer(orderViewModel, 1))
            orderViewModel.compositeDisposable.add(disposable)
        }
    }

    /**
     * A null model leaves the screen unchanged, including the scroll layout's visibility. A
     * non-null model shows the layout and fills every section that is present.
     */
    private fun setAllData(orderModel: TrackOrderModel?) {
        if (orderModel != null) {
            requireView().findViewById<NestedScrollView>(R.id.nsMainLayout).show2()
            requireView().findViewById<PfTextView>(R.id.tvDeliveryDate)
                .text = orderModel.deliveryDate()
            orderModel.productInfo()?.run {
                requireView().findViewById<RatioImageView>(R.id.ivProductImage)
                    .loadRoundedImage(imageUrl())
                requireView().findViewById<PfTextView>(R.id.tvProductBrand)
                    .text = brand()
                requireView().findViewById<PfTextView>(R.id.tvProductHeading)
                    .text = heading()
                requireView().findViewById<PfTextView>(R.id.tvOrderPlaceDate)
                    .text = orderPlaceDate()
                requireView().findViewById<PfTextView>(R.id.tvOrderNumberText)
                    .text = orderNumberLabel()
                requireView().findViewById<PfTextView>(R.id.tvOrderNumber)
                    .text = orderNumber().toString()

                // Only three status values change the cancel button. "requested" disables it and
                // shows the cancellation-requested text in the disabled colour. "not_available"
                // disables it but keeps the cancel text. "available" enables it in orange. Any
                // other value leaves the button as it already is.
                when (status()) {
                    "requested" -> {
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .setButtonTextColor(R.color.disabled_text_color)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .text = getText(R.string.cancellation_requested)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .isEnabled = false
                    }

                    "not_available" -> {
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .setButtonTextColor(R.color.disabled_text_color)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .text = getText(R.string.cancel_order)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .isEnabled = false
                    }

                    "available" -> {
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .text = getText(R.string.cancel_order)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .setButtonTextColor(R.color.text_orange)
                        requireView().findViewById<PfButton>(R.id.tvCancelOrder)
                            .isEnabled = true
                    }
                }
            }
            // The adapter is set again on every update and receives a new mutable copy of the
            // list. A null trackItems passes null to submitList, which clears the rows.
            val tempModelList = orderModel.trackItems()
            requireView().findViewById<RecyclerView>(R.id.rvTrackOrderStatus).adapter =
                adapterLazy
            adapterLazy.submitList(tempModelList?.toMutableList())

            orderModel.shippingAddress()?.run {
                requireView().findViewById<PfTextView>(R.id.tvAddressType).text = label()
                // The address reads as the line followed by " name, city pincode". For example,
                // line L, name N, city C and pincode P give "L N, C P".
                requireView().findViewById<PfTextView>(R.id.tvShippingAddress)
                    .setTextIfNotEmpty(line())
                requireView().findViewById<PfTextView>(R.id.tvShippingAddress)
                    .append(" ${name()}, ${city()} ${pincode()}")
                requireView().findViewById<PfTextView>(R.id.tvMobileNumber)
                    .setTextIfNotEmpty(phone())
            }
            orderModel.billingInfo()?.run {
                val shipping = orderModel.shippingAddress()
                // This is Kotlin's null-aware String equals with case-sensitive comparison. If
                // shipping is missing and the billing key is also null, both sides are null and
                // "same as shipping" is shown. If only one side is null, the full billing block is
                // shown.
                if (shipping?.addressKey().equals(addressKey(), false)) {
                    requireView().findViewById<PfTextView>(R.id.tvSameAsShipping).show2()
                } else {
                    requireView().findViewById<LinearLayoutCompat>(R.id.llbillingAddressDetail)
                        .show2()
                    requireView().findViewById<PfTextView>(R.id.tvBillingAddressType)
                        .text = label()
                    requireView().findViewById<PfTextView>(R.id.tvBillingAddress)
                        .setTextIfNotEmpty(line())
                    requireView().findViewById<PfTextView>(R.id.tvBillingAddress)
                        .append(" ${name()}, ${city()} ${pincode()}")
                    requireView().findViewById<PfTextView>(R.id.tvBillingMobileNumber)
                        .setTextIfNotEmpty(phone())
                }
            }
        }
    }

    /**
     * The dialog needs two things: a non-empty list of refund options and a pending tap. If data
     * arrives without options, the flag stays set, so later data can still open the dialog.
     */
    private fun fetchCancelDialogData(data: ItemCancelModel) {
        val cancelDialogData = data.cancellationDialog
        if (isNotEmptyList(cancelDialogData?.refundOptions()) && cancelRequested) {
            // The flag is cleared before the dialog is created, so further emissions do not open a
            // second dialog for the same tap.
            cancelRequested = false
            // The dialog receives the dialog model, this screen's cancelData under the same
            // argument key, and the refund choices.
            val bundle = Bundle().apply {
                putParcelable(
                    "cancel_dialog_model",
                    data.cancellationDialog
                )
                putParcelable(ARG_ORDER_CANCEL_DATA, cancelData)
                putParcelable("refund_choices", data.refundChoices)
            }
            CancelDialogFragment().apply {
                arguments = bundle
            }.show(childFragmentManager, "")
        }
    }

    /**
     * Unlike the cancel dialog, this opens a dialog every time milestone data arrives, with no tap
     * check.
     */
    private fun handleItemMilestoneData(data: MilestoneResponseModel) {
        val milestoneBundle = Bundle().apply {
            // The list is copied into an ArrayList because putParcelableArrayList requires one.
            // Null milestones store a null value under the key.
            putParcelableArrayList(DIALOG_DATA, data.milestones?.let { ArrayList(it) })
        }
        MilestoneStatusDialogFragment().apply {
            arguments = milestoneBundle
        }.show(childFragmentManager, "TrackOrderTimelineStatusFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val UNUSED_INDEX = 0
        /**
         * This key is used both to read this fragment's arguments and to pass cancelData to the
         * cancel dialog.
         */
        private const val ARG_ORDER_CANCEL_DATA = "order_cancel_data"
        private const val DIALOG_DATA = "milestone_data"
    }
}
