/*
 * The response to placing an order for payment: the order id plus the gateway request the client
 * needs to start paying, read from JSON.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class OrderPaymentResponse {
    @SerializedName("order_id") private String orderId;
    @SerializedName("gateway_request") private PaymentGatewayRequest gatewayRequest;
    @SerializedName("redirect_layout") private String redirectLayout;

    public String getOrderId() {
        return orderId;
    }

    public PaymentGatewayRequest getGatewayRequest() {
        return gatewayRequest;
    }
}
