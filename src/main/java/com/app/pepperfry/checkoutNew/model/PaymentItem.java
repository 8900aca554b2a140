package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** One payment line of a checkout request (payment id, amount, method code). */
public final class PaymentItem {
    @SerializedName("payment_id") public Integer paymentId;
    @SerializedName("amount") public String amount;
    @SerializedName("code") public String code;

    /** The last argument is the caller's default-value mask and is not stored. */
    public PaymentItem(Integer paymentId, String amount, String code, int mask) {
        this.paymentId = paymentId;
        this.amount = amount;
        this.code = code;
    }
}
