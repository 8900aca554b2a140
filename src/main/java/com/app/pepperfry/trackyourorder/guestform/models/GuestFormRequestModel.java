/*
 * Request body for a guest order lookup. Gson serialises the mobile number and order id under the
 * annotated keys, and the immutable pair compares and hashes by both values, nulls included.
 */
package com.app.pepperfry.trackyourorder.guestform.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class GuestFormRequestModel {
    @SerializedName("mobile_no")
    private final String mobileNumber;

    @SerializedName("order_id")
    private final String orderId;

    public GuestFormRequestModel(String mobileNumber, String orderId) {

        this.mobileNumber = mobileNumber;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "GuestTyoFormRequestModel(mobileNumber=" + mobileNumber + ", orderId=" + orderId + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof GuestFormRequestModel))
            return false;
        GuestFormRequestModel guestFormRequestModel = (GuestFormRequestModel) obj;
        if (!Objects.equals(this.mobileNumber, guestFormRequestModel.mobileNumber))
            return false;
        if (!Objects.equals(this.orderId, guestFormRequestModel.orderId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is mobileNumber*31 + orderId, with a null field counting as 0. For example,
        // mobile "a" (hash 97) with a null order id gives 3007.
        int result = (this.mobileNumber == null ? 0 : this.mobileNumber.hashCode()) * 31;
        result += (this.orderId == null ? 0 : this.orderId.hashCode());
        return result;
    }
}
