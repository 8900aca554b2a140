/*
 * Carries a single cashback amount from the cashback_amount key, compares by that value and uses
 * the amount itself as the hash.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class CouponModel {
    @SerializedName("cashback_amount")
    private final int cashbackAmount;

    /**
     * The field is final and has no setter, so a value other than 0 can only arrive through
     * reflection, as Gson does when it fills SerializedName fields.
     */
    public CouponModel() {
        this.cashbackAmount = 0;
    }

    public final int getCashbackAmount() {
        return this.cashbackAmount;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CouponModel(cashbackAmount=").append(this.cashbackAmount).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The hash is the amount itself; a cashback of 150 hashes to 150.
        return this.cashbackAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponModel)) {
            return false;
        }
        CouponModel couponModel = (CouponModel) obj;
        return this.cashbackAmount == couponModel.cashbackAmount;
    }
}
