/*
 * Gson maps the "txnInfo" object of a Paytm response body into this holder, which getTxnInfo
 * returns.
 */
package com.app.pepperfry.repository.models.paytm;

import com.google.gson.annotations.SerializedName;

public final class PaytmBody {
    @SerializedName("txnInfo")
    private PaytmTxnInfo txnInfo;

    public final PaytmTxnInfo getTxnInfo() {
        return txnInfo;
    }
}
