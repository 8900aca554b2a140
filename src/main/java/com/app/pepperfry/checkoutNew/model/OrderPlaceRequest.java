package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Names the order whose payment outcome is asked for. */
public final class OrderPlaceRequest {
    @SerializedName("order_id") public final String orderId;

    public OrderPlaceRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
