/*
 * Describes one standard-cost EMI plan with the same six JSON keys as the no-cost plan, plus a
 * public isAdded flag that has no key mapping. The single constructor takes all seven values,
 * tenure and isAdded included, and stores them unchanged. interestRate is the one field not
 * declared final. Being a separate class checked with instanceof, a standard plan never equals a
 * no-cost plan with the same values.
 */
package com.app.pepperfry.vip.models.emi;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class StandardEmiCost {
    @SerializedName("emi_discount")
    private final Integer emiDiscount;
    @SerializedName("interest_paid")
    private final Integer interestPaid;
    @SerializedName("interest_rate")
    private Double interestRate;
    @SerializedName("monthly_installments")
    private final Integer monthlyInstallments;
    @SerializedName("tenure")
    private final String tenure;
    @SerializedName("total_amount_payable")
    private final Integer totalAmountPayable;
    /**
     * Public and writable, unlike the six mapped values; any change to it changes equals and
     * hashCode.
     */
    @ParseField
    public boolean isAdded;

    /**
     * No value is replaced or defaulted, so null arguments stay null and the getters return them
     * as given. isAdded comes from the caller instead of being fixed as in the no-cost plan's
     * constructors.
     */
    public StandardEmiCost(Integer emiDiscount, Integer interestPaid, Double interestRate, Integer monthlyInstallments,
            String tenure, Integer totalAmountPayable, boolean isAdded) {
        this.emiDiscount = emiDiscount;
        this.interestPaid = interestPaid;
        this.interestRate = interestRate;
        this.monthlyInstallments = monthlyInstallments;
        this.tenure = tenure;
        this.totalAmountPayable = totalAmountPayable;
        this.isAdded = isAdded;
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("StandardEmiCost(emiDiscount=");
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
        if (!(other instanceof StandardEmiCost)) {
            return false;
        }
        StandardEmiCost standardEmiCost = (StandardEmiCost) other;
        // Comparisons run in declaration order and the && chain stops at the first one that
        // returns false. isAdded is compared with ==, so two plans with the same numbers but
        // different flags are unequal.
        return ch.qos.logback.core.pattern.util.b.f(this.emiDiscount, standardEmiCost.emiDiscount)
                && ch.qos.logback.core.pattern.util.b.f(this.interestPaid, standardEmiCost.interestPaid)
                && ch.qos.logback.core.pattern.util.b.f(this.interestRate, standardEmiCost.interestRate)
                && ch.qos.logback.core.pattern.util.b.f(this.monthlyInstallments, standardEmiCost.monthlyInstallments)
                && ch.qos.logback.core.pattern.util.b.f(this.tenure, standardEmiCost.tenure)
                && ch.qos.logback.core.pattern.util.b.f(this.totalAmountPayable, standardEmiCost.totalAmountPayable)
                && this.isAdded == standardEmiCost.isAdded;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based fold as the no-cost plan. For example, emiDiscount 1 with every
        // other field null and isAdded false gives 1 * 31^6 = 887503681, which still fits in an
        // int.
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
