/*
 * Gson body holding one order_id; the no-argument constructor leaves it null, and PresenterTask
 * sends one to fetch order info.
 */
package com.app.pepperfry.checkout.models;

import com.google.gson.annotations.SerializedName;

public final class OrderIdRequest {

    @SerializedName("order_id")
    private final String orderId;

    public OrderIdRequest() {
        this(null);
    }

    public OrderIdRequest(final String orderId) {
        this.orderId = orderId;
    }
}
