/*
 * Holds the cashback-redemption block of a response as Gson reads it through the @SerializedName
 * keys: two amounts, an info text, a status flag and two display texts. toString prints each field
 * under its JSON key. equals and hashCode cover the same six fields, so objects that compare equal
 * also hash alike. No getters or setters are declared, so these three methods are the only shown
 * way the values are read.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class CashbackRedeemed {

    /**
     * A key missing from the JSON leaves its field at the Java default: 0 for the amounts, false
     * for status, null for the strings.
     */
    @SerializedName("cashback_amt")
    private int cashbackAmt;
    @SerializedName("cashback_amt_with_charity")
    private int cashbackAmtWithCharity;
    @SerializedName("info")
    private String info;
    @SerializedName("status")
    private boolean status;
    @SerializedName("text")
    private String text;
    @SerializedName("text_with_charity")
    private String textWithCharity;

    @Override
    public String toString() {
        return "CashbackRedeemed(cashback_amt=" + this.cashbackAmt + ", cashback_amt_with_charity=" + this.cashbackAmtWithCharity + ", info=" + this.info + ", status=" + this.status + ", text=" + this.text + ", text_with_charity=" + this.textWithCharity + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CashbackRedeemed)) {
            return false;
        }

        CashbackRedeemed other = (CashbackRedeemed) o;

        if (this.cashbackAmt != other.cashbackAmt) return false;
        if (this.cashbackAmtWithCharity != other.cashbackAmtWithCharity) return false;
        if (!b.f(this.info, other.info)) {
            return false;
        }
        if (this.status != other.status) return false;
        if (!b.f(this.text, other.text)) return false;
        if (!b.f(this.textWithCharity, other.textWithCharity)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result*31 + part, with 0 for a null string and
        // 1 or 0 for status; int overflow wraps silently. Example: cashbackAmt 100,
        // cashbackAmtWithCharity 5, everything else null or false gives 3105, 96255, 2983905,
        // 92501055, then 2867532705, which wraps to -1427434591.
        int result = this.cashbackAmt;

        result = ((result * 31) + this.cashbackAmtWithCharity);
        String stringValue = this.info;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        boolean statusValue = this.status;
        result = ((result * 31) + (statusValue ? 1 : 0));
        stringValue = this.text;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.textWithCharity;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        return result;
    }
}
