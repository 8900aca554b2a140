/*
 * Payment summary data parsed by Gson: gift card items, totals, a proceed flag, card details, the
 * payable amount and messages. Five fields have getters. The class defines no equals, hashCode or
 * toString, so two instances are equal only when they are the same object.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PaymentSummaryModel {
    @SerializedName("giftcards")
    private ArrayList<GiftCardItemModel> giftcards;

    @SerializedName("total_amount")
    private String totalAmount;

    @SerializedName("proceed_flag")
    private boolean proceedFlag;

    @SerializedName("gc_card_details")
    private String gcCardDetails;

    /**
     * A primitive float, so it is 0.0 when total_payable_amount is missing from the JSON.
     */
    @SerializedName("total_payable_amount")
    private float totalPayableAmount;

    @SerializedName("success_message")
    private String successMessage;
    @SerializedName("button")
    private String button;

    /**
     * Returns the stored list itself, and null when giftcards is absent.
     */
    public final ArrayList<GiftCardItemModel> getGiftcards() {
        return this.giftcards;
    }

    /** The gift card amount applied: the total_amount string. */
    public final String getAmount() {
        return this.totalAmount;
    }

    public final String getGcCardDetails() {
        return this.gcCardDetails;
    }

    public final float getTotalPayableAmount() {
        return this.totalPayableAmount;
    }

    public final String getSuccessMessage() {
        return this.successMessage;
    }
}
