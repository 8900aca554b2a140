/*
 * Gson holder for the "faq" object, parsed into a UrlModel, which stays null when that key is
 * missing.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class FaqModel {
    @SerializedName("faq")
    private UrlModel faq;

    public final UrlModel getFaq() {
        return this.faq;
    }
}
