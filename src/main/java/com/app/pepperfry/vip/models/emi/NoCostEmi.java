/*
 * Describes one no-cost EMI plan. Gson fills six values from snake_case keys, and a public isAdded
 * flag has no key mapping. The two constructors start from different states: the five-argument one
 * marks the plan as added and sets tenure to an empty string, while the no-argument one zeroes
 * every number and leaves tenure null and isAdded false. All seven fields, isAdded included, feed
 * equals and hashCode.
 */
package com.app.pepperfry.vip.models.emi;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class NoCostEmi {
    @SerializedName("emi_discount")
    private final Integer emiDiscount;
    @SerializedName("interest_paid")
    private final Integer interestPaid;
    @SerializedName("interest_rate")
    private final Double interestRate;
    @SerializedName("monthly_installments")
    private final Integer monthlyInstallments;
    /**
     * tenure is the only text value and has no parameter in the five-argument constructor, so only
     * JSON or the constructors' fixed values set it.
     */
    @SerializedName("tenure")
    private final String tenure;
    @SerializedName("total_amount_payable")
    private final Integer totalAmountPayable;
    @ParseField
    public boolean isAdded;

    /**
     * Takes every value except tenure, which becomes an empty string rather than null. isAdded
     * starts true, so equals between such a plan and one from the no-argument constructor is false
     * whatever the numbers, because the final == on isAdded fails.
     */
    public NoCostEmi(Integer emiDiscount, Integer interestPaid, Double interestRate, Integer monthlyInstallments,
            Integer totalAmountPayable) {
        this.emiDiscount = emiDiscount;
        this.interestPaid = interestPaid;
        this.interestRate = interestRate;
        this.monthlyInstallments = monthlyInstallments;
        this.tenure = "";
        this.totalAmountPayable = totalAmountPayable;
        this.isAdded = true;
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("NoCostEmi(emiDiscount=");
        a.append(this.emiDiscount);
        a.append(", interestPaid=");
        a.append(this.interestPaid);
        a.append(", interestRate=");
        a.append(this.interestRate);
        a.append(", monthlyInstallments=");
        a.append(this.monthlyInstallments);
        a.append(", tenure=");
        a.append((Object) this.tenure);
        a.append(", totalAmountPayable=");
        a.append(this.totalAmountPayable);
        a.append(", isAdded=");
        return a.append(this.isAdded).append(')').toString();
    }

    public NoCostEmi() {
        // The chained assignments give all four Integer fields the same boxed zero, and the rate
        // gets 0.0. tenure stays null and isAdded stays false.
        Integer zero = 0;
        Double zeroRate = 0.0;
        this.emiDiscount = zero;
        this.interestPaid = this.emiDiscount;
        this.interestRate = zeroRate;
        this.monthlyInstallments = this.interestPaid;
        this.tenure = null;
        this.totalAmountPayable = this.monthlyInstallments;
        this.isAdded = false;
    }

    public final Integer getEmiDiscount() {
        return this.emiDiscount;
    }

    public final Integer getInterestPaid() {
        return this.interestPaid;
    }

    public final Double getInterestRate() {
        return this.interestRate;
    }

    public final Integer getMonthlyInstallments() {
        return this.monthlyInstallments;
    }

    public final String getTenure() {
        return this.tenure;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoCostEmi)) {
            return false;
        }
        NoCostEmi noCostEmi = (NoCostEmi) other;
        // The && chain runs in declaration order and stops at the first comparison that returns
        // false. isAdded is compared with ==, so the plan's added state counts toward equality.
        return ch.qos.logback.core.pattern.util.b.f(this.emiDiscount, noCostEmi.emiDiscount)
                && ch.qos.logback.core.pattern.util.b.f(this.interestPaid, noCostEmi.interestPaid)
                && ch.qos.logback.core.pattern.util.b.f(this.interestRate, noCostEmi.interestRate)
                && ch.qos.logback.core.pattern.util.b.f(this.monthlyInstallments, noCostEmi.monthlyInstallments)
                && ch.qos.logback.core.pattern.util.b.f(this.tenure, noCostEmi.tenure)
                && ch.qos.logback.core.pattern.util.b.f(this.totalAmountPayable, noCostEmi.totalAmountPayable)
                && this.isAdded == noCostEmi.isAdded;
    }

    public final Integer getTotalAmountPayable() {
        return this.totalAmountPayable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, with null as 0 and isAdded
        // adding 1 or 0 last. For a no-argument instance every part is 0 (Integer 0 and Double 0.0
        // both hash to 0), so the result is 0.
        Integer num = this.emiDiscount;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.interestPaid;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Double d = this.interestRate;
        int hashCode3 = (hashCode2 + (d == null ? 0 : d.hashCode())) * 31;
        Integer num3 = this.monthlyInstallments;
        int hashCode4 = (hashCode3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str = this.tenure;
        int hashCode5 = (hashCode4 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num4 = this.totalAmountPayable;
        if (num4 != null) {
            i = num4.hashCode();
        }
        int i2 = (hashCode5 + i) * 31;
        int i3 = this.isAdded ? 1 : 0;
        return i2 + i3;
    }
}
