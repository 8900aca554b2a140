/*
 * Bottom sheet that lists an OrderItem2's items through OrderAdapter and routes the adapter's
 * callbacks. Opening an item closes the sheet and replaces the current screen with
 * "track_order_status", carrying a CancelOrderData under "order_cancel_data". A disabled cancel or
 * return action toasts the item's message instead. A delivered item's details open
 * InitiateReturnFragment. Order again calls fetchInvoice, and addedItems is observed through a
 * CouponObserver handed this sheet.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.coupon.CouponObserver
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.your_orders.models.CancelOrderData
import com.app.pepperfry.your_orders.models.OrderItem
import com.app.pepperfry.your_orders.models.OrderItem2
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.app.pepperfry.your_orders.your_order_rd.OrderViewModelFactory
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderActionListener
import com.app.pepperfry.your_orders.your_order_rd.adapter.OrderAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The items of one order ("order_detail", an OrderItem2) in a bottom sheet: an item opens its
 * tracking, a disabled action shows the item's message, and "order again" puts the order back
 * in the cart.
 */
class OrderRdBottomSheet : BottomSheetDialogFragment(), OrderActionListener {
    companion object {
        @JvmField val `$stable` = 0
        const val CLASS_INIT = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both fields hold the same parcelled order, set in onViewCreated. onItemStatusChanged reads
     * orderDetails; the other callbacks read orderDetail.
     */
    @JvmField var orderDetail: OrderItem2? = null
    @JvmField var orderDetails: OrderItem2? = null
    private val viewModel by lazy {
        ViewModelProvider(this, OrderViewModelFactory.get())[OrderDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_order_rd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves the order number blank and hands null to the adapter.
        orderDetail = arguments?.getParcelable("order_detail")
        orderDetails = orderDetail
        view.findViewById<PfTextView>(R.id.tvOrderNumber).text = orderDetail?.orderNumber
        val adapter = OrderAdapter(this)
        view.findViewById<RecyclerView>(R.id.rvOrderItems).adapter = adapter
        adapter.submitList(orderDetail?.items)
        // The context is set before the order-again click can reach the view model.
        viewModel.context = requireContext()
        viewModel.addedItems.observe(viewLifecycleOwner, CouponObserver(this, 7))
        view.findViewById<View>(R.id.tvOrderAgain).setOnClickListener {
            viewModel.fetchInvoice(orderDetail?.orderId)
        }
    }

    /** Dismisses the sheet (the name the order-again callback uses). */
    fun d3() = dismissAllowingStateLoss()

    fun showErrorMessage(message: String?) {
        // A null message falls back to the generic error text. A sheet with no context shows
        // nothing.
        context?.let { Toast.makeText(it, message ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show() }
    }

    /** Opens an item's tracking; [selected] items of [orderNumber] are tracked in the order's context. */
    fun handleItemClick(item: OrderItem, selected: Boolean, orderNumber: String?) {
        // Carries the order number and selection flag along with the item's ids.
        openTracking(CancelOrderData(item.orderId, item.itemId, orderNumber, selected))
    }

    /** An enabled action cancels through the tracking screen; a disabled one explains why. */
    fun onItemAction(item: OrderItem, enabled: Boolean, orderId: String?) {
        // The caller's order id wins, with the item's own as fallback. isCancelable is set true
        // only on this path.
        if (enabled) openTracking(CancelOrderData(orderId ?: item.orderId, item.itemId, isCancelable = true))
        else showErrorMessage(item.message)
    }

    fun openItemDetails(itemId: String?) = openTracking(CancelOrderData(orderDetail?.orderId, itemId))

    private fun openTracking(data: CancelOrderData) {
        // The sheet closes first, allowing state loss, and then the tracking screen replaces the
        // current one.
        dismissAllowingStateLoss()
        val bundle = Bundle().apply { putParcelable("order_cancel_data", data) }
        Navigator2.getInstance().replaceFragment(NavigationArgs.createFragment("track_order_status", bundle), true)
    }

    /**
     * Cancel and return share one rule: the item's isEnabled chooses between tracking and the
     * message.
     */
    override fun onCancelItem(orderItem: OrderItem) = onItemAction(orderItem, orderItem.isEnabled, orderDetail?.orderId)

    override fun onCancelOrder(str: String?) {}

    /**
     * The item's own isSelected is used, not the passed flag.
     */
    override fun onItemStatusChanged(orderItem: OrderItem, z: Boolean) =
        handleItemClick(orderItem, orderItem.isSelected, orderDetails?.orderNumber)

    override fun onOrderItemClicked(orderItem2: OrderItem2) {}

    /** An item's details link: a delivered item's return form, any other item's tracking. */
    override fun onReplacementRequested(orderItem: OrderItem, str: String?) {
        // The match ignores case, so "delivered" counts too. Any other status opens tracking
        // through openItemDetails.
        if (!orderItem.status.equals("Delivered", true)) return openItemDetails(orderItem.itemId)
        dismissAllowingStateLoss()
        // The return form gets the item under "return_item_model" and its order id under
        // "increment_id".
        Navigator2.getInstance().replaceFragment(InitiateReturnFragment().apply {
            arguments = Bundle().apply {
                putParcelable("return_item_model", orderItem)
                putString("increment_id", orderItem.orderId)
            }
        }, true)
    }

    override fun onReturnItem(orderItem: OrderItem) = onItemAction(orderItem, orderItem.isEnabled, orderDetail?.orderId)

    override fun onRetryPayment(str: String?) {}

    /**
     * The sub-order string is used as the item id for tracking.
     */
    override fun onSubOrderClicked(str: String?) = openItemDetails(str)
}
