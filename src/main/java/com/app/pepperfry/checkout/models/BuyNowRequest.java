/*
 * Gson request body with a buy_now flag and an lms_data object, both fixed by the constructor and
 * never read back here.
 */
package com.app.pepperfry.checkout.models;

import com.google.gson.annotations.SerializedName;

public final class BuyNowRequest {

    @SerializedName("buy_now")
    private boolean buyNow;

    @SerializedName("lms_data")
    private Object lmsData;

    public BuyNowRequest(final boolean buyNow, final Object lmsData) {
        this.buyNow = buyNow;
        this.lmsData = lmsData;
    }
}
