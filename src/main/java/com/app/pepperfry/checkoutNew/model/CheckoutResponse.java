package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Outcome of placing a checkout: the order and where to go next. */
public final class CheckoutResponse {
    @SerializedName("order_id") public String orderId;
    @SerializedName("redirect_url") public String redirectUrl;
    @SerializedName("message") public String message;

    public String getOrderId() { return orderId; }
    public String getRedirectUrl() { return redirectUrl; }
    public String getMessage() { return message; }
}
