/*
 * Shows a help screen built from one response held in NeedHelpViewModel: help options, FAQs and
 * the first recent order. Taps on those rows lead to chat, phone, email, deep links, order
 * tracking or item cancellation. onViewCreated registers observers on the view model's help data
 * and cancel-widget data, starts the help request only when no value is held yet, and logs a
 * screen event. The recent-order branch builds orderCancelData; the cancel and track handlers do
 * nothing until it exists, and they write the tapped item's id into it before passing it on. A
 * cancel tap fetches the widget through the view model, and the ordersData observer then opens the
 * cancel dialog from it.
 */
package com.app.pepperfry.needhelp.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.chatbot.ChatbotManager
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.network.ApiEndpoint
import com.app.pepperfry.common.network.UrlBuilder
import com.app.pepperfry.common.util.ExternalLinkHelper
import com.app.pepperfry.common.view.decorators.SpacingDecoration2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.needhelp.NeedHelpProvider
import com.app.pepperfry.needhelp.NeedHelpViewModel
import com.app.pepperfry.needhelp.adapter.FaqSectionAdapter
import com.app.pepperfry.needhelp.adapter.NeedHelpAdapter
import com.app.pepperfry.needhelp.adapter.RecentOrderAdapter
import com.app.pepperfry.needhelp.contract.NeedHelpAction
import com.app.pepperfry.needhelp.contract.NeedHelpCallbacks
import com.app.pepperfry.needhelp.contract.NeedHelpContract
import com.app.pepperfry.needhelp.model.HelpOption
import com.app.pepperfry.needhelp.model.NeedHelpItem
import com.app.pepperfry.needhelp.model.NeedHelpModel
import com.app.pepperfry.needhelp.model.HelpResponse
import com.app.pepperfry.tooltip.DimensionUtils
import com.app.pepperfry.your_orders.models.CancelDialogModel
import com.app.pepperfry.your_orders.models.ItemCancelModel
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.your_order_rd.ui.CancelDialogFragment
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class NeedHelpFragment : BaseFragment(), NeedHelpCallbacks, NeedHelpContract {

    override val layoutRes = R.layout.fragment_need_help
    override val viewModelClass = NeedHelpViewModel::class.java

    /**
     * Created on first use from obtainViewModel and cast, so onViewCreated and every click handler
     * work on the same instance.
     */
    val viewModel: NeedHelpViewModel by lazy { obtainViewModel() as NeedHelpViewModel }

    /**
     * Null until a response with a usable first recent order is rendered. Each cancel or track tap
     * overwrites its itemId, so the one object carries whichever item was tapped last.
     */
    private var orderCancelData: CancelOrderData? = null

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The factory comes from a lazily created singleton, so every instance of this fragment
        // builds its view model through the same factory object.
        return NeedHelpProvider.NeedHelpSingletons.repositoryLazy.value
    }

    override fun onHelpOptionSelected(optionItem: HelpOption) {
        optionItem.apply {
            // The option's action is matched against the NeedHelpAction values. An action that
            // matches none, or a call or email option with a null phone or email, is ignored
            // without feedback.
            when (optionItem.action) {
                NeedHelpAction.CHAT.action() -> {
                    ChatbotManager.startConversation()
                }

                // Both call kinds dial the option's number in the same way.
                NeedHelpAction.MISSED_CALL.action(), NeedHelpAction.CALL.action() -> {
                    optionItem.phone?.let { phoneNumber ->
                        dialNumber(phoneNumber)
                    }
                }

                NeedHelpAction.EMAIL.action() -> {
                    optionItem.email?.let { emailId ->
                        ExternalLinkHelper.sendEmail(requireContext(), emailId)
                    }
                }
            }
        }
    }

    override fun openDeepLink2(url: String) {
        // Links that fail isNotEmptyString are dropped rather than passed to the navigator.
        if (url.isNotEmptyString()) {
            Navigator2.instance.openDeepLink(url, null, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarDefault(requireView().findViewById<Toolbar>(ViewIds.toolbar), R.string.need_help, null)
        setBackNavigationIcon(requireView().findViewById<Toolbar>(ViewIds.toolbar), true)

        // Each emission takes one of three paths: loading shows the loader, a successful response
        // with a body renders the page, and anything else hides the loader and shows a server
        // error. A successful response whose data field is null also ends in the server error.
        observe(viewModel.needHelpData, { resource ->
            if (resource.isLoading()) {
                showLoader()
            } else {
                val result: HelpResponse? = resource.data
                if (resource.isSuccessWithData() && result != null) {
                    hideLoader()
                    val needHelpData: NeedHelpModel? = result.data
                    if (needHelpData == null) {
                        hideLoader()
                        showServerError(null)
                    } else {
                        // The response's title replaces the need_help string set on the toolbar
                        // above.
                        setToolbarTitle(needHelpData.title)

                        val needHelpOptions = needHelpData.helpOptions
                        if (needHelpOptions.isNotEmptyList()) {
                            requireView().findViewById<RecyclerView>(ViewIds.rvHelpOptions)
                                .addItemDecoration(
                                    SpacingDecoration2(
                                        2,
                                        DimensionUtils.convertDpToPx(10f).toInt()
                                    )
                                )
                            // A new adapter is built on each successful emission, with this
                            // fragment passed in as its listener.
                            NeedHelpAdapter(this)
                                .also { recycler ->
                                    requireView().findViewById<RecyclerView>(ViewIds.rvHelpOptions)
                                        .adapter = recycler
                                    recycler.submitList(needHelpOptions)
                                }
                        } else {
                            // divider1 is hidden here, but the FAQ block below sets it again, so
                            // its final state follows the FAQ list. For example, no options but
                            // three FAQs ends with the divider shown.
                            requireView().findViewById<View>(ViewIds.divider1).hide()
                            requireView().findViewById<RecyclerView>(ViewIds.rvHelpOptions)
                                .hide()
                        }

                        val faqList = needHelpData.faqS
                        if (faqList.isNotEmptyList()) {
                            requireView().findViewById<View>(ViewIds.divider1).show()
                            requireView().findViewById<RecyclerView>(ViewIds.rvFAQs).adapter =
                                FaqSectionAdapter(faqList)
                        } else {
                            requireView().findViewById<View>(ViewIds.divider1).hide()
                            requireView().findViewById<RecyclerView>(ViewIds.rvFAQs).hide()
                        }

                        val rdOrders = result.recentOrders
                        // Only the first entry of recentOrders is used, and the block runs only
                        // when that entry exists and has at least one item.
                        val recentOrders = rdOrders?.firstOrNull()?.items
                        if (recentOrders.isNotEmptyList()) {
                            requireView().findViewById<View>(ViewIds.recentOrderLayout)
                                .show()
                            requireView().findViewById<View>(ViewIds.divider2).show()

                            // rdOrders cannot be null here, because a non-empty item list was just
                            // read from its first element.
                            val recentOrdersData = rdOrders!!.first()

                            // The FAQ section title is set only inside this branch, together with
                            // the order fields.
                            requireView().findViewById<PfTextView>(ViewIds.tvFAQTitle)
                                .setText(needHelpData.faqTitle)
                            requireView().findViewById<PfTextView>(ViewIds.tvOrderNoValue)
                                .setText(recentOrdersData.orderNumber)
                            requireView().findViewById<PfTextView>(ViewIds.tvStatusValue)
                                .setText(recentOrdersData.status)
                            requireView().findViewById<PfTextView>(ViewIds.tvViewOrderDetails)
                                .setText(needHelpData.viewOrderText)
                            requireView().findViewById<PfTextView>(ViewIds.tvViewOrderDetails)
                                .setOnClickListener(ViewActions.viewOrderClickListener)

                            val needHelpAdapter = RecentOrderAdapter(this)
                            // The adapter keeps its own labels unless the response supplies a
                            // non-empty one, and each of the three labels is checked separately.
                            if (needHelpData.cancelText.isNotEmptyString()) {
                                needHelpAdapter.cancelText = needHelpData.cancelText
                            }

                            if (needHelpData.trackText.isNotEmptyString()) {
                                needHelpAdapter.trackText = needHelpData.trackText
                            }

                            if (needHelpData.actionText.isNotEmptyString()) {
                                needHelpAdapter.actionText = needHelpData.actionText
                            }

                            // itemId starts null. The cancel and track handlers fill it in from
                            // the tapped row before the object is used.
                            orderCancelData = CancelOrderData(
                                itemId = null,
                                orderId = recentOrdersData.orderId,
                                orderNumber = recentOrdersData.orderNumber,
                                subOrderId = recentOrdersData.subOrderId,
                            )

                            requireView().findViewById<RecyclerView>(ViewIds.rvRecentItems).adapter =
                                needHelpAdapter
                            // toList hands the adapter a new list rather than the response's own
                            // collection. A null items value submits null.
                            needHelpAdapter.submitList(recentOrdersData.items?.toList())
                            needHelpAdapter.orderStatus = recentOrdersData.status
                        } else {
                            // Without a usable recent order, the layout and its divider are
                            // hidden, and orderCancelData keeps whatever value it already had.
                            requireView().findViewById<View>(ViewIds.divider2).hide()
                            requireView().findViewById<View>(ViewIds.recentOrderLayout).hide()
                        }
                    }
                } else {
                    hideLoader()
                    showServerError(null)
                }
            }
        })

        // Cancel-widget results arrive here after onCancelItemClicked loads them; the null that
        // fetchCancelDialogData clears the value with is skipped.
        observe(viewModel.ordersData) { model: ItemCancelModel? -> model?.let(::fetchCancelDialogData) }

        // Load the help page only if nothing has been loaded yet
        if (viewModel.needHelpData.value == null) {
            // A view recreated while the view model still holds a response reuses it through the
            // observer above and sends no new request. LOADING is stored before subscribing, so
            // the observer shows the loader while the request runs.
            val model = viewModel
            model.needHelpMutableData.value = Resource(ResponseStatus.LOADING, null, null)
            // The request runs on the io scheduler, and its result is delivered on the ui
            // scheduler to the view model's handlers. The subscription is kept in the view model's
            // composite disposable.
            val disposable = model.repository.fetchComplaintForm()
                .subscribeOn(model.schedulerProvider.io())
                .observeOn(model.schedulerProvider.ui())
                .subscribe(
                    { response -> model.onNeedHelpDataLoaded(response) },
                    { error -> model.onNeedHelpDataFailed(error) }
                )
            model.compositeDisposable.add(disposable)
        }

        // The screen event is sent each time the view is created, including recreations that reuse
        // loaded data.
        fireEvent()
    }

    override fun onCancelItemClicked(orderItem: NeedHelpItem) {
        // Nothing happens until a recent order has been rendered. After that, the handler records
        // the tapped item, raises loadingSource and requests the cancel_item_widget endpoint. The
        // view model's handlers receive only the response's data field.
        orderCancelData?.let {
            it.itemId = orderItem.itemId
            val model = viewModel
            model.loadingSource.value = true
            val url = UrlBuilder.buildUrl(ApiEndpoint.cancel_item_widget.api, null)
            val disposable = model.repository.fetchOrders(url)
                .subscribeOn(model.schedulerProvider.io())
                .observeOn(model.schedulerProvider.ui())
                .map { response -> response.data }
                .subscribe(
                    { cancelModel -> model.onCancelItemDataLoaded(cancelModel) },
                    { error -> model.onCancelItemDataFailed(error) }
                )
            model.compositeDisposable.add(disposable)
        }
    }

    override fun onTrackOrderClicked(orderItem: NeedHelpItem) {
        // Same precondition as cancelling. The tapped item's id is written into the shared
        // orderCancelData, which is then sent under order_cancel_data to the track_order_status
        // screen.
        orderCancelData?.let { cancelData ->
            cancelData.itemId = orderItem.itemId
            val bundle = Bundle().apply {
                putParcelable("order_cancel_data", cancelData)
            }

            Navigator2.instance.replaceFragment(
                NavigationArgs.createWithFragment(
                    "track_order_status",
                    bundle
                ),
                true
            )
        }
    }

    private fun fetchCancelDialogData(orderItemCancelModel: ItemCancelModel) {
        // Clearing ordersData first consumes the value. An observer registered later, for example
        // after the view is recreated, is then handed null and does not reopen the dialog.
        viewModel.ordersMutableData.value = null
        // The dialog opens only when the widget has a cancellation dialog with at least one choice
        // and a recent order is on record. Otherwise, clearing the value is the only effect.
        orderItemCancelModel.cancellationDialog?.choices?.let { cancelChoices ->
            run {
                if (cancelChoices.isNotEmptyList()) {
                    orderCancelData?.let { orderData ->
                        showCancelDialogFragment(
                            orderItemCancelModel.cancellationDialog,
                            orderData, orderItemCancelModel.refundChoices
                        )
                    }
                }
            }
        }
    }

    private fun showCancelDialogFragment(
        cancelModelData: CancelDialogModel?,
        orderCancelData: CancelOrderData,
        refundItems: Parcelable?
    ) {
        // The dialog model, the order data with the tapped itemId, and the refund choices go in as
        // parcelable arguments. The dialog is shown on the child fragment manager, so its
        // lifecycle follows this fragment.
        CancelDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("cancel_dialog_model", cancelModelData)
                putParcelable("order_cancel_data", orderCancelData)
                putParcelable("refund_choices", refundItems)
            }
        }.show(childFragmentManager, "")
    }

    private fun fireEvent() {
        val properties = Properties()
        properties["page_type"] = "My Account"
        properties["page_name"] = "Need Help"
        properties["fet-id"] = ""
        properties["pf_session_id"] = ""
        properties["platform"] = "app_android"
        // Sends a Segment screen call named Need Help in the My Account category, with fixed page
        // and platform properties.
        Analytics.with(PfApplication.instance).screen(
            "My Account",
            "Need Help",
            properties
        )
    }
}
