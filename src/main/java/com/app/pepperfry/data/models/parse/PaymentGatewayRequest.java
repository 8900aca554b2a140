/*
 * Pairs the payment parameters in content with the provider that should handle them, both read
 * from JSON. The provider is plain text that callers compare.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class PaymentGatewayRequest {
    @SerializedName("content") private PayuPaymentParams content;
    @SerializedName("provider") private String provider;
    @SerializedName("status") private String status;

    public PayuPaymentParams getContent() {
        return content;
    }

    public String getProvider() {
        return provider;
    }
}
