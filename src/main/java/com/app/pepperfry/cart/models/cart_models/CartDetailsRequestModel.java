/*
 * Request body holding a buy-now flag and an opaque lmsData object. Both are fixed at construction
 * and written under the keys buy_now and lms_data.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class CartDetailsRequestModel {
    @SerializedName("buy_now")
    private final boolean isBuyNow;

    /**
     * Typed as Object, so the JSON shape of lms_data depends entirely on what the caller passes.
     */
    @SerializedName("lms_data")
    private final Object lmsData;

    public CartDetailsRequestModel(boolean isBuyNow, Object lmsData) {
        this.isBuyNow = isBuyNow;
        this.lmsData = lmsData;
    }

    @Override
    public String toString() {
        return "CartDetailsRequestModel(isBuyNow=" + isBuyNow + ", lmsData=" + lmsData + ')';
    }

    @Override
    public int hashCode() {
        // true maps to 1 and false to 0. With true and an lmsData that hashes to 5, the result is
        // 1*31+5 = 36.
        int flag = isBuyNow ? 1 : 0;
        return (flag * 31) + lmsData.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartDetailsRequestModel)) {
            return false;
        }
        CartDetailsRequestModel cartDetailsRequestModel = (CartDetailsRequestModel) other;
        // The boolean is compared directly. Only lmsData goes through b.f.
        if (isBuyNow != cartDetailsRequestModel.isBuyNow) {
            return false;
        }
        if (!b.f(lmsData, cartDetailsRequestModel.lmsData)) {
            return false;
        }
        return true;
    }
}
