/*
 * Holds four display texts for minimum EMI amounts, no-cost and standard, each in a growtree and a
 * plain form, as Gson reads them from JSON. Read-only getters hand them out unchanged. toString
 * labels each text with its JSON key. equals and hashCode both cover exactly these four strings,
 * so the class behaves as a plain value.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class NoCostEmi {

    /**
     * A key missing from the JSON leaves its field null, and the matching getter returns that null
     * as is.
     */
    @SerializedName("no_cost_min_emi_growtree_text")
    private String noCostMinEmiGrowtreeText;
    @SerializedName("no_cost_min_emi_text")
    private String noCostMinEmiText;
    @SerializedName("standard_min_emi_growtree_text")
    private String standardMinEmiGrowtreeText;
    @SerializedName("standard_min_emi_text")
    private String standardMinEmiText;

    @Override
    public String toString() {
        return "NoCostEmi(no_cost_min_emi_growtree_text=" + this.noCostMinEmiGrowtreeText + ", no_cost_min_emi_text=" + this.noCostMinEmiText + ", standard_min_emi_growtree_text=" + this.standardMinEmiGrowtreeText + ", standard_min_emi_text=" + this.standardMinEmiText + ')';
    }

    public final String getNoCostMinEmiGrowtreeText() {
        return this.noCostMinEmiGrowtreeText;
    }

    public final String getNoCostMinEmiText() {
        return this.noCostMinEmiText;
    }

    public final String getStandardMinEmiGrowtreeText() {
        return this.standardMinEmiGrowtreeText;
    }

    public final String getStandardMinEmiText() {
        return this.standardMinEmiText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoCostEmi)) {
            return false;
        }

        NoCostEmi other = (NoCostEmi) o;

        if (!b.f(this.noCostMinEmiGrowtreeText, other.noCostMinEmiGrowtreeText)) {
            return false;
        }
        if (!b.f(this.noCostMinEmiText, other.noCostMinEmiText)) {
            return false;
        }
        if (!b.f(this.standardMinEmiGrowtreeText, other.standardMinEmiGrowtreeText)) {
            return false;
        }
        if (!b.f(this.standardMinEmiText, other.standardMinEmiText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the four strings in declaration order as result*31 + hash, with null counting as
        // 0. All four null gives 0; only the last one set to "a" (97) gives 0, 0, 0, then 97.
        String stringValue = this.noCostMinEmiGrowtreeText;
        int result = (stringValue != null ? stringValue.hashCode() : 0);
        stringValue = this.noCostMinEmiText;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.standardMinEmiGrowtreeText;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.standardMinEmiText;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        return result;
    }
}
