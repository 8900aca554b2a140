package com.app.pepperfry.checkoutNew.orderstatus.model

import com.google.gson.annotations.SerializedName

/** One order of a customer's order list. */
data class OrderData(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("order_date") val orderDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("order_total") val orderTotal: String? = null,
    @SerializedName("items") val items: List<OrderItemModel>? = null
)
