package com.app.pepperfry.repository.models.paytm;

import com.google.gson.annotations.SerializedName;

/**
 * Paytm's JSON answer as handed to PaymentMethodDataSource.Callback; only the body is read.
 */
public final class PaytmResponse {
    @SerializedName("body")
    private PaytmBody body;

    public final PaytmBody getBody() {
        return body;
    }
}
