package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Answer of verify/card: the dialog to show, if any. */
public final class CheckoutSummary {
    @SerializedName("dialog") public CheckoutDialogModel dialogModel;

    public CheckoutDialogModel getDialogModel() { return dialogModel; }
}
