/*
 * Immutable Gson body pairing a GSTIN with a company name; both are set once by the constructor
 * and have no getters.
 */
package com.app.pepperfry.checkout.models;

import com.google.gson.annotations.SerializedName;

public final class GstDetails {

    @SerializedName("gstin")
    private final String gstin;

    @SerializedName("company_name")
    private final String companyName;

    public GstDetails(final String gstin, final String companyName) {
        this.gstin = gstin;
        this.companyName = companyName;
    }
}
