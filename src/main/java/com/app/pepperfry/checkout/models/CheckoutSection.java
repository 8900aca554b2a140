/*
 * Gson model of one checkout section: a heading, a payment id, content lines and a note. The note
 * is itself a CheckoutSection, so notes nest as deep as the JSON does.
 */
package com.app.pepperfry.checkout.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CheckoutSection {

    @SerializedName("heading")
    private String heading;

    /**
     * Stays 0 when the JSON has no payment_id.
     */
    @SerializedName("payment_id")
    private int paymentId;

    @SerializedName("content")
    private List<String> content;

    @SerializedName("note")
    private CheckoutSection note;

    public List<String> getContent() {
        return content;
    }

    public String getHeading() {
        return heading;
    }

    public CheckoutSection getNote() {
        return note;
    }

    public int getPaymentId() {
        return paymentId;
    }
}
