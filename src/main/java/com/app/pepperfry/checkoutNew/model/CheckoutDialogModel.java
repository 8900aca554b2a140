package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Dialog text sent with a card check; binValidated says whether the card's BIN passed. */
public final class CheckoutDialogModel {
    @SerializedName("bin_validated") public Boolean binValidated;
    @SerializedName("title") public String title;
    @SerializedName("message") public String message;
    /** Labels of the dialog's two buttons: edit the card details, or go on with the payment. */
    @SerializedName("edit_label") public String editLabel;
    @SerializedName("proceed_label") public String proceedLabel;

    public Boolean getBinValidated() { return binValidated; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getEditLabel() { return editLabel; }
    public String getProceedLabel() { return proceedLabel; }
}
