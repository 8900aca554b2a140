package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

/** The balance left on the gift cards applied at checkout. */
public final class GiftCardBalance {
    @SerializedName("balance")
    private float balance;

    public GiftCardBalance(float balance) {
        this.balance = balance;
    }

    public final float getBalance() {
        return this.balance;
    }
}
