package com.app.pepperfry.your_orders.your_order_rd.ui

import java.util.HashMap

/**
 * One order's details ("order_id"): the orders screen narrowed to that order. The back arrow
 * and chat entry use the same layout as the list.
 */
class OrderDetailsFragment : YourOrderRdFragment() {
    companion object {}

    override fun loadOrders() {
        val orderId = arguments?.getString("order_id")
        orderViewModel.loadOrders(true, if (orderId.isNullOrEmpty()) filterParams else HashMap(mapOf("order_id" to orderId)))
    }
}
