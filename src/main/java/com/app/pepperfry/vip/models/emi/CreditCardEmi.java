/*
 * Holds one bank's credit-card EMI entry read from JSON. Gson fills bankName, image and
 * installmentInfo from the bank_name, image and installment_info keys, while isExpanded has no key
 * mapping and is set by whoever holds the object. getInstallmentInfo and getFile return the same
 * field. equals and hashCode cover all four fields, isExpanded included, so toggling it changes
 * how an instance compares and where it lands in a hash-based collection.
 */
package com.app.pepperfry.vip.models.emi;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class CreditCardEmi {
    @SerializedName("bank_name")
    private final String bankName = null;
    @SerializedName("image")
    private final String image = null;
    @SerializedName("installment_info")
    private final InstallmentInfo installmentInfo = null;
    /**
     * Public and writable, unlike the three mapped fields, which have getters only.
     */
    @ParseField
    public boolean isExpanded = false;

    @Override
    public final String toString() {
        return new StringBuilder("CREDITCARDEMI(bankName=").append((Object) this.bankName)
                .append(", image=").append((Object) this.image).append(", installmentInfo=")
                .append(this.installmentInfo).append(", isExpanded=").append(this.isExpanded).append(')').toString();
    }

    public final String getBankName() {
        return bankName;
    }

    /** The bank's plans, read by the EMI sheet under this name. */
    public final InstallmentInfo getFile() {
        return installmentInfo;
    }

    public final String getImage() {
        return image;
    }

    public final InstallmentInfo getInstallmentInfo() {
        return installmentInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditCardEmi)) {
            return false;
        }
        CreditCardEmi emi = (CreditCardEmi) other;
        return ch.qos.logback.core.pattern.util.b.f(this.bankName, emi.bankName)
                && ch.qos.logback.core.pattern.util.b.f(this.image, emi.image)
                && ch.qos.logback.core.pattern.util.b.f(this.installmentInfo, emi.installmentInfo)
                && this.isExpanded == emi.isExpanded;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null reference counts as 0. With
        // every field null and isExpanded false the result is 0; with isExpanded true it is 1.
        int i = 0;
        String str = this.bankName;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.image;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        InstallmentInfo info = this.installmentInfo;
        if (info != null) {
            i = info.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        int i3 = this.isExpanded ? 1 : 0;
        return i2 + i3;
    }
}
