/*
 * Carries type, info and amount text read by Gson from the matching JSON keys and exposed only
 * through getters. toString, equals and hashCode all cover the three fields in the order type,
 * info, amount.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class BucketModel {

    @SerializedName("type")
    private String type;

    @SerializedName("info")
    private String info;

    /**
     * Kept as the string read from JSON, so no numeric parsing or rounding happens in this class.
     */
    @SerializedName("amount")
    private String amount;

    @NotNull
    @Override
    public String toString() {
        return "BucketModel(" +
                "type=" + type +
                ", info=" + info +
                ", amount=" + amount +
                ')';
    }

    public String getAmount() {
        return amount;
    }


    public String getInfo() {
        return info;
    }


    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BucketModel)) return false;

        BucketModel other = (BucketModel) obj;

        if (!b.f(this.type, other.type)) return false;
        if (!b.f(this.info, other.info)) return false;
        if (!b.f(this.amount, other.amount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. The
        // result therefore depends on field order as well as field values.
        int result = 0;
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.info == null ? 0 : this.info.hashCode());
        result = result * 31 + (this.amount == null ? 0 : this.amount.hashCode());
        return result;
    }
}
