package com.app.pepperfry.repository.models.paytm;

import com.google.gson.annotations.SerializedName;

/**
 * Card expiry as Paytm returns it for a saved card; either part may be absent.
 */
public final class PaytmTxnInfo {
    @SerializedName("expiryMonth")
    private String expiryMonth;
    @SerializedName("expiryYear")
    private String expiryYear;

    public final String getExpiryMonth() {
        return expiryMonth;
    }

    public final String getExpiryYear() {
        return expiryYear;
    }
}
