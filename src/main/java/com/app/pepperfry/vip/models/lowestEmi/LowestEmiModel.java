/*
 * Holds three EMI amount strings bound from the minimum_amount_emi, no_cost_minimum_amount_emi and
 * standard_minimum_amount_emi JSON keys. Two of them have getters. noCostMinimumAmountEmi has no
 * getter and shows only through toString, equals and hashCode, which all cover the three fields in
 * declaration order.
 */
package com.app.pepperfry.vip.models.lowestEmi;

import com.google.gson.annotations.SerializedName;

public final class LowestEmiModel {

    /**
     * Each field starts null and nothing in the class assigns it, so values come only from
     * reflective JSON binding.
     */
    @SerializedName("minimum_amount_emi")
    private final String minimumAmountEmi = null;

    @SerializedName("no_cost_minimum_amount_emi")
    private final String noCostMinimumAmountEmi = null;

    @SerializedName("standard_minimum_amount_emi")
    private final String standardMinimumAmountEmi = null;

    public final String getMinimumAmountEmi() {
        return minimumAmountEmi;
    }

    public final String getStandardMinimumAmountEmi() {
        return standardMinimumAmountEmi;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LowestEmiModel(minimumAmountEmi=");
        sb.append((Object) minimumAmountEmi);
        sb.append(", noCostMinimumAmountEmi=");
        sb.append((Object) noCostMinimumAmountEmi);
        sb.append(", standardMinimumAmountEmi=");
        return sb.append(standardMinimumAmountEmi).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LowestEmiModel)) {
            return false;
        }

        LowestEmiModel lowestEmiModel = (LowestEmiModel) other;
        // The first field pair that fails b.f ends the check with false; all three pairs must pass
        // for true.
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.minimumAmountEmi, (Object) lowestEmiModel.minimumAmountEmi)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.noCostMinimumAmountEmi, (Object) lowestEmiModel.noCostMinimumAmountEmi)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.standardMinimumAmountEmi, (Object) lowestEmiModel.standardMinimumAmountEmi)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String minimumAmountEmi = this.minimumAmountEmi;
        int i = 0;
        // Folds the three hashes with multiplier 31, counting nulls as 0. Example: setting only
        // standardMinimumAmountEmi to "5" (hash 53) gives (0*31 + 0)*31 + 53 = 53. Setting only
        // minimumAmountEmi to "5" instead gives 53*961 = 50933.
        int result = (minimumAmountEmi != null ? minimumAmountEmi.hashCode() : 0) * 31;
        String noCostMinimumAmountEmi = this.noCostMinimumAmountEmi;
        result = (result + (noCostMinimumAmountEmi != null ? noCostMinimumAmountEmi.hashCode() : 0)) * 31;
        String standardMinimumAmountEmi = this.standardMinimumAmountEmi;
        if (standardMinimumAmountEmi != null) {
            i = standardMinimumAmountEmi.hashCode();
        }
        return result + i;
    }
}
