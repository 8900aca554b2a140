/*
 * Holds a debit card's two plan lists from the no_cost_emi and standard_emi_cost keys, with the
 * same fields and element types as InstallmentInfo. It is a separate type, and equals checks
 * instanceof InstallmentInfoX, so it never equals an InstallmentInfo with identical lists. The
 * lists start empty, and the getters return the stored lists, not copies.
 */
package com.app.pepperfry.vip.models.emi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class InstallmentInfoX {
    @SerializedName("no_cost_emi")
    private final ArrayList<NoCostEmi> noCostEmi = new ArrayList<>();
    @SerializedName("standard_emi_cost")
    private final ArrayList<StandardEmiCost> standardEmiCost = new ArrayList<>();

    @Override
    public final String toString() {
        return new StringBuilder("InstallmentInfoX(noCostEmi=")
                .append(this.noCostEmi).append(", standardEmiCost=").append(this.standardEmiCost).append(')').toString();
    }

    public final ArrayList<NoCostEmi> getNoCostEmi() {
        return this.noCostEmi;
    }

    public final ArrayList<StandardEmiCost> getStandardEmiCost() {
        return this.standardEmiCost;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallmentInfoX)) {
            return false;
        }
        InstallmentInfoX installmentInfoX = (InstallmentInfoX) other;
        return ch.qos.logback.core.pattern.util.b.f(this.noCostEmi, installmentInfoX.noCostEmi)
                && ch.qos.logback.core.pattern.util.b.f(this.standardEmiCost, installmentInfoX.standardEmiCost);
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the no-cost list hash plus the standard list hash, with null as
        // 0. For example, both lists empty gives 31 + 1 = 32.
        ArrayList<NoCostEmi> noCost = this.noCostEmi;
        int i = (noCost == null ? 0 : noCost.hashCode()) * 31;
        ArrayList<StandardEmiCost> standard = this.standardEmiCost;
        return i + (standard != null ? standard.hashCode() : 0);
    }
}
