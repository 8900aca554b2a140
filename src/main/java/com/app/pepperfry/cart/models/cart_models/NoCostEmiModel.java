/*
 * Holds four EMI display texts: a standard and a no-cost minimum EMI text, each in a plain and a
 * growtree variant. The fields start null and have no constructor, setter or getter. Among the
 * shown methods they are read only by toString, hashCode and equals, all of which take them in
 * declaration order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class NoCostEmiModel {
    @SerializedName("standard_min_emi_text")
    private final String standardMinEmiText = null;

    @SerializedName("no_cost_min_emi_text")
    private final String noCostMinEmiText = null;

    @SerializedName("standard_min_emi_growtree_text")
    private final String standardMinEmiGrowtreeText = null;

    @SerializedName("no_cost_min_emi_growtree_text")
    private final String noCostMinEmiGrowtreeText = null;

    /**
     * Some printed labels differ from the field names: noCostMinEmiText prints as
     * "noCostEmiMinText" and the third field uses "GrowTree" capitalization.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoCostEmiModel(standardMinEmiText=");
        sb.append(standardMinEmiText + ", ");
        sb.append("noCostEmiMinText=" + noCostMinEmiText + ", ");
        sb.append("standardMinEmiGrowTreeText=" + standardMinEmiGrowtreeText + ", ");
        sb.append("noCostMinEmiGrowtreeText=" + noCostMinEmiGrowtreeText + ')');
        return sb.toString();
    }

    public int hashCode() {
        // A non-null field in position k (1 to 4) is multiplied by 31 to the power 4-k. So
        // standardMinEmiText = "a" alone gives 97*29791 = 2889727, while noCostMinEmiGrowtreeText
        // = "a" alone gives 97.
        return (((standardMinEmiText == null ? 0 : standardMinEmiText.hashCode()) * 31
                + (noCostMinEmiText == null ? 0 : noCostMinEmiText.hashCode())) * 31
                + (standardMinEmiGrowtreeText == null ? 0 : standardMinEmiGrowtreeText.hashCode())) * 31
                + (noCostMinEmiGrowtreeText == null ? 0 : noCostMinEmiGrowtreeText.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoCostEmiModel)) {
            return false;
        }
        NoCostEmiModel noCostEmiModel = (NoCostEmiModel) other;
        // Fields are compared in declaration order, and the first for which b.f returns false ends
        // the check.
        if (!b.f(standardMinEmiText, noCostEmiModel.standardMinEmiText)) {
            return false;
        }
        if (!b.f(noCostMinEmiText, noCostEmiModel.noCostMinEmiText)) {
            return false;
        }
        if (!b.f(standardMinEmiGrowtreeText, noCostEmiModel.standardMinEmiGrowtreeText)) {
            return false;
        }
        if (!b.f(noCostMinEmiGrowtreeText, noCostEmiModel.noCostMinEmiGrowtreeText)) {
            return false;
        }
        return true;
    }
}
