package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A gift card applied to the order, as listed in the payment summary. */
public final class GiftCardItemModel {
    @SerializedName("id")
    private String id;

    @SerializedName("card_no")
    private String cardNo;

    @SerializedName("gift_card_text")
    private String giftCardText;

    public final String getId() {
        return this.id;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    /** The card number as shown, bold, in the applied-card row. */
    public final String getCardNumber() {
        return this.cardNo;
    }

    public final String getGiftCardText() {
        return this.giftCardText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GiftCardItemModel)) return false;
        GiftCardItemModel other = (GiftCardItemModel) obj;
        return Objects.equals(id, other.id) && Objects.equals(cardNo, other.cardNo)
                && Objects.equals(giftCardText, other.giftCardText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, cardNo, giftCardText);
    }
}
