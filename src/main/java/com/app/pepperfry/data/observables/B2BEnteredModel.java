/*
 * Carries a gstin value and a company name as two final strings, mapped to the gstin and
 * company_name JSON keys.
 */
package com.app.pepperfry.data.observables;

import com.google.gson.annotations.SerializedName;

public final class B2BEnteredModel {
    @SerializedName(value = "gstin")
    private final String gstin;
    @SerializedName(value = "company_name")
    private final String companyName;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null value prints as 'null'.
        return "B2BEnteredModel{gstin='" + gstin + '\'' + ", companyName='" + companyName + '\'' + '}';
    }

    public B2BEnteredModel(String gstin, String companyName) {
        this.gstin = gstin;
        this.companyName = companyName;
    }

    public final String getCompanyName() {
        return this.companyName;
    }


    public final String getGstin() {
        return this.gstin;
    }

    /**
     * Returns the same gstin field as getGstin.
     */
    public final String getGstNumber() {
        return this.gstin;
    }
}
