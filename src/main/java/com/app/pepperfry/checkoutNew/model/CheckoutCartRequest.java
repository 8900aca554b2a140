package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Body of the verify, gift-card and summary calls; unset values are left out of the JSON. */
public final class CheckoutCartRequest {
    @SerializedName("card_number") public String cardNumber;
    @SerializedName("card_pin") public String cardPin;
    @SerializedName("code") public String code;
    @SerializedName("customer_id") public String customerId;
    @SerializedName("vpa") public String vpa;
    @SerializedName("cart_id") public String cartId;
    @SerializedName("wallet_applied") public Boolean walletApplied;
    @SerializedName("wallet_selected") public Boolean walletSelected;

    public CheckoutCartRequest() {
    }

    /** The last argument is the caller's default-value mask and is not stored. */
    public CheckoutCartRequest(String cardNumber, String cardPin, String code, String customerId, String vpa,
                               String cartId, Boolean walletApplied, Boolean walletSelected, int mask) {
        this.cardNumber = cardNumber;
        this.cardPin = cardPin;
        this.code = code;
        this.customerId = customerId;
        this.vpa = vpa;
        this.cartId = cartId;
        this.walletApplied = walletApplied;
        this.walletSelected = walletSelected;
    }
}
