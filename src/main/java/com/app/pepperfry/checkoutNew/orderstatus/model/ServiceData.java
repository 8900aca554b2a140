/*
 * Carries the cashback_validity integer from JSON, left at 0 when the key is absent, with equality
 * decided by that one number.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceData {

    @SerializedName("cashback_validity")
    private int cashbackValidity = 0;

    @NotNull
    @Override
    public final String toString() {
        return "ServiceData(cashbackValidity=" + cashbackValidity + ')';
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceData)) return false;
        final ServiceData otherServiceData = (ServiceData) other;

        if (cashbackValidity != otherServiceData.cashbackValidity)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, so a validity of 30 hashes to 30.
        return cashbackValidity;
    }

}
