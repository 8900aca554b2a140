package com.app.pepperfry.your_orders.your_order_rd.ui

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter
import com.app.pepperfry.your_orders.base.BaseOrderFragment
import com.app.pepperfry.your_orders.models.OrderItem
import com.app.pepperfry.your_orders.views.TrackOrderItemView
import java.util.HashMap

/**
 * One order's details ("order_id"): the orders screen narrowed to that order. The back arrow
 * and chat entry use the same layout as the list.
 */
class OrderDetailsFragment : YourOrderRdFragment(), TrackOrderItemView, BaseOrderFragment {
    companion object {}

    override fun loadOrders() {
        val orderId = arguments?.getString("order_id")
        orderViewModel.loadOrders(true, if (orderId.isNullOrEmpty()) filterParams else HashMap(mapOf("order_id" to orderId)))
    }

    /** A tracked item's update reloads the order. */
    override fun showData(data: TyoItemResponseModel) = loadOrders()

    override fun showLoader() = super<YourOrderRdFragment>.showLoader()

    override fun hideLoader() = super<YourOrderRdFragment>.hideLoader()

    // An item row (its details, track or plain tap) opens that item's status screen.
    fun showItemDetails(item: OrderItemModel, track: Boolean, orderId: String?) = openItem(orderId, item)

    fun onTrackItemClicked(item: OrderItemModel, track: Boolean, orderId: String?) = openItem(orderId, item)

    fun onOrderItemClicked(item: OrderItemModel, track: Boolean, statusType: String?) = openItem(item.orderId, item)

    override fun onOrderItemClicked(order: OrderDetailAdapter.OrderDetail, item: OrderItemModel) = openItem(order.orderId, item)

    private fun openItem(orderId: String?, item: OrderItemModel) = openTracking(OrderItem(orderId = orderId, itemId = item.itemId))
}
