/*
 * Request body with a buy_now flag and an opaque lms_data object, both set once in the
 * constructor. It has the same shape as CartDetailsRequestModel, but the instanceof check in
 * equals means the two types never compare equal.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class DeleteCartRequestModel {
    @SerializedName("buy_now")
    private final boolean isBuyNow;

    @SerializedName("lms_data")
    private final Object lmsData;

    public DeleteCartRequestModel(boolean isBuyNow, Object lmsData) {
        this.isBuyNow = isBuyNow;
        this.lmsData = lmsData;
    }

    @Override
    public String toString() {
        return "DeleteCartRequestModel(isBuyNow=" + isBuyNow + ", lmsData=" + lmsData + ')';
    }

    @Override
    public int hashCode() {
        int flag = isBuyNow ? 1 : 0;
        // With isBuyNow false the flag term is 0, so the hash is just lmsData's own hash code.
        return (flag * 31) + lmsData.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteCartRequestModel)) {
            return false;
        }
        DeleteCartRequestModel deleteCartRequestModel = (DeleteCartRequestModel) other;
        // The flag is checked first, so lmsData is only compared when both objects agree on
        // buy-now.
        if (isBuyNow != deleteCartRequestModel.isBuyNow) {
            return false;
        }
        if (!b.f(lmsData, deleteCartRequestModel.lmsData)) {
            return false;
        }
        return true;
    }
}
