package com.app.pepperfry.cart.models.gst;

import com.google.gson.annotations.SerializedName;

/** Body of the GST check: the GSTIN typed by the user. */
public final class GstValidationRequest {
    @SerializedName("gstin")
    private final String gstin;

    public GstValidationRequest(String gstin) {
        this.gstin = gstin;
    }

    public final String getGstin() {
        return this.gstin;
    }
}
