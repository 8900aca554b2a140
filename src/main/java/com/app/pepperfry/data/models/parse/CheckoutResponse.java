package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

/** The answer to placing an order: the order's id and, for online payment, where to pay. */
public final class CheckoutResponse {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("redirect_url")
    private String redirectUrl;

    public final String getOrderId() {
        return orderId;
    }

    public final String getRedirectUrl() {
        return redirectUrl;
    }
}
