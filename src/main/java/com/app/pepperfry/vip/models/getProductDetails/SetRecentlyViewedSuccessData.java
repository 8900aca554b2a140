/*
 * Wraps a single Boolean success flag read from the is_success JSON key, with equality and hashing
 * based on that flag.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Success data class
 *
 * @property isSuccess success flag
 */
public final class SetRecentlyViewedSuccessData {

    /**
     * Creates an instance that is not successful by default.
     */
    public SetRecentlyViewedSuccessData() {
        // Gson builds objects through an available no-argument constructor, so when is_success is
        // missing from the JSON the flag stays FALSE rather than null.
        this.isSuccess = Boolean.FALSE;
    }

    @SerializedName("is_success")
    private final Boolean isSuccess;

    public Boolean getIsSuccess() {
        return this.isSuccess;
    }

    @Override
    public String toString() {
        return "SetRecentlyViewedSuccessData(isSuccess=" + isSuccess + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SetRecentlyViewedSuccessData)) return false;

        SetRecentlyViewedSuccessData successData = (SetRecentlyViewedSuccessData) obj;

        return b.f(isSuccess, successData.isSuccess);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and a null flag maps to 0.
        return isSuccess == null ? 0 : isSuccess.hashCode();
    }

}
