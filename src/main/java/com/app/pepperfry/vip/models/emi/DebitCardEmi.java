/*
 * Holds one bank's debit-card EMI entry in the same shape as the credit-card entry, except that
 * installment_info is read into InstallmentInfoX. bankName, image and installmentInfo come from
 * JSON, and the public isExpanded flag is set by callers. getFile and getInstallmentInfo both
 * return the one installment field. Because equals checks instanceof DebitCardEmi, a debit entry
 * never equals a credit entry even when every value matches.
 */
package com.app.pepperfry.vip.models.emi;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class DebitCardEmi {
    @SerializedName("bank_name")
    private final String bankName = null;
    @SerializedName("image")
    private final String image = null;
    @SerializedName("installment_info")
    private final InstallmentInfoX installmentInfo = null;
    /**
     * Carries no SerializedName, so JSON never sets it; it can be changed freely after parsing.
     */
    @ParseField
    public boolean isExpanded = false;

    @Override
    public final String toString() {
        return new StringBuilder("DEBITCARDEMI(bankName=").append((Object) this.bankName)
                .append(", image=").append((Object) this.image).append(", installmentInfo=")
                .append(this.installmentInfo).append(", isExpanded=").append(this.isExpanded).append(')').toString();
    }

    public final String getBankName() {
        return bankName;
    }

    /** The bank's plans, read by the EMI sheet under this name. */
    public final InstallmentInfoX getFile() {
        return installmentInfo;
    }

    public final String getImage() {
        return image;
    }

    public final InstallmentInfoX getInstallmentInfo() {
        return installmentInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebitCardEmi)) {
            return false;
        }
        DebitCardEmi emi = (DebitCardEmi) other;
        return ch.qos.logback.core.pattern.util.b.f(this.bankName, emi.bankName)
                && ch.qos.logback.core.pattern.util.b.f(this.image, emi.image)
                && ch.qos.logback.core.pattern.util.b.f(this.installmentInfo, emi.installmentInfo)
                && this.isExpanded == emi.isExpanded;
    }

    @Override
    public final int hashCode() {
        // Same 31-based fold as the credit entry: bankName, then image, then installmentInfo, with
        // null as 0, and isExpanded adding 1 or 0 at the end. An all-null, unexpanded entry hashes
        // to 0.
        int i = 0;
        String str = this.bankName;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.image;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        InstallmentInfoX info = this.installmentInfo;
        if (info != null) {
            i = info.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        int i3 = this.isExpanded ? 1 : 0;
        return i2 + i3;
    }
}
