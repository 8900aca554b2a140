/*
 * Holds two footer strings read from the "received_gift_card" and "check_balance" JSON keys.
 * equals, hashCode and toString are value-based over both.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class FooterModel {
    @SerializedName("received_gift_card")
    private String receivedGiftCard;
    @SerializedName("check_balance")
    private String checkBalance;

    public final String toString() {
        // The first field appears here under the shorter label receivedGC.
        StringBuilder sb = new StringBuilder("FooterModel(receivedGC=");
        sb.append(this.receivedGiftCard);
        sb.append(", checkBalance=");
        return sb.append(this.checkBalance).append(')').toString();
    }

    public final String getCheckBalance() {
        return this.checkBalance;
    }

    public final String getReceivedGiftCard() {
        return this.receivedGiftCard;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FooterModel)) {
            return false;
        }
        FooterModel footerModel = (FooterModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.receivedGiftCard, footerModel.receivedGiftCard)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.checkBalance, footerModel.checkBalance);
    }

    /**
     * Computes 31*h(receivedGiftCard)+h(checkBalance), with null as 0. Because the two positions
     * are weighted differently, swapping the values generally changes the hash.
     */
    public final int hashCode() {
        String str = this.receivedGiftCard;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.checkBalance;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
