/*
 * Holds the two per-bank EMI lists read from the CREDIT_CARD_EMI and DEBIT_CARD_EMI keys. Unlike
 * the plan lists in InstallmentInfo, these start null, so a getter returns null when Gson leaves
 * its key unset. Callers must check for null before iterating.
 */
package com.app.pepperfry.vip.models.emi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Options {
    @SerializedName("CREDIT_CARD_EMI")
    private final ArrayList<CreditCardEmi> creditCardEmi = null;
    @SerializedName("DEBIT_CARD_EMI")
    private final ArrayList<DebitCardEmi> debitCardEmi = null;

    @Override
    public final String toString() {
        return new StringBuilder("Options(CreditCartEmi=")
                .append(this.creditCardEmi).append(", DebitCardEmi=").append(this.debitCardEmi).append(')').toString();
    }

    public final ArrayList<CreditCardEmi> getCreditCardEmi() {
        return this.creditCardEmi;
    }

    public final ArrayList<DebitCardEmi> getDebitCardEmi() {
        return this.debitCardEmi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Options)) {
            return false;
        }
        Options options = (Options) other;
        return ch.qos.logback.core.pattern.util.b.f(this.creditCardEmi, options.creditCardEmi)
                && ch.qos.logback.core.pattern.util.b.f(this.debitCardEmi, options.debitCardEmi);
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the credit list hash plus the debit list hash, with a null list
        // as 0. Both null gives 0; both empty gives 1 * 31 + 1 = 32.
        ArrayList<CreditCardEmi> creditList = this.creditCardEmi;
        int i = 0;
        int hashCode = (creditList == null ? 0 : creditList.hashCode()) * 31;
        ArrayList<DebitCardEmi> debitList = this.debitCardEmi;
        if (debitList != null) {
            i = debitList.hashCode();
        }
        return hashCode + i;
    }
}
