package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Dialog text sent with a card check; binValidated says whether the card's BIN passed. */
public final class CheckoutDialogModel {
    @SerializedName("bin_validated") public Boolean binValidated;
    @SerializedName("title") public String title;
    @SerializedName("message") public String message;

    public Boolean getBinValidated() { return binValidated; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
}
