/*
 * Holds one credit card's two plan lists, read from the no_cost_emi and standard_emi_cost keys.
 * Both lists start empty, so when Gson leaves a key unset the getters return an empty list rather
 * than null. The getters hand out the stored lists themselves, so a caller that adds or removes
 * entries changes this object's equals and hashCode.
 */
package com.app.pepperfry.vip.models.emi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class InstallmentInfo {
    @SerializedName("no_cost_emi")
    private final ArrayList<NoCostEmi> noCostEmi = new ArrayList<>();
    @SerializedName("standard_emi_cost")
    private final ArrayList<StandardEmiCost> standardEmiCost = new ArrayList<>();

    @Override
    public final String toString() {
        return new StringBuilder("InstallmentInfo(noCostEmi=")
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
        if (!(other instanceof InstallmentInfo)) {
            return false;
        }
        InstallmentInfo installmentInfo = (InstallmentInfo) other;
        return ch.qos.logback.core.pattern.util.b.f(this.noCostEmi, installmentInfo.noCostEmi)
                && ch.qos.logback.core.pattern.util.b.f(this.standardEmiCost, installmentInfo.standardEmiCost);
    }

    @Override
    public final int hashCode() {
        // The no-cost list's hash is multiplied by 31 and the standard list's hash is added, with
        // a null list counting 0. With both lists empty (list hash 1), the result is 1 * 31 + 1 =
        // 32.
        ArrayList<NoCostEmi> noCost = this.noCostEmi;
        int i = (noCost == null ? 0 : noCost.hashCode()) * 31;
        ArrayList<StandardEmiCost> standard = this.standardEmiCost;
        return i + (standard != null ? standard.hashCode() : 0);
    }
}
