/*
 * Request body listing product ids together with a delete_from_cart marker, a buy-now flag and an
 * opaque lmsData object. The marker is fixed in the constructor and the other three come from its
 * arguments, and nothing changes them afterwards. hashCode and equals both walk productId,
 * deleteFromCart, buyNow and lmsData in that order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MoveToWishListFromCartModel {
    @SerializedName("product_id")
    private final List<String> productId;

    @SerializedName("delete_from_cart")
    private final String deleteFromCart;

    @SerializedName("buy_now")
    private final boolean buyNow;

    @SerializedName("lms_data")
    private final Object lmsData;

    /**
     * productId is a raw List, so the compiler does not check that its elements are strings. The
     * list is stored by reference, so later changes made by the caller show up in this object.
     */
    public MoveToWishListFromCartModel(List productId, boolean buyNow, Object lmsData) {
        this.productId = productId;
        // Every instance sends delete_from_cart as "1".
        deleteFromCart = "1";
        this.buyNow = buyNow;
        this.lmsData = lmsData;
    }

    @Override
    public int hashCode() {
        int result = productId.hashCode();
        // deleteFromCart is always "1", which hashes to 49, so this step always adds 49 after
        // multiplying by 31.
        result = result * 31 + deleteFromCart.hashCode();
        int flag = buyNow ? 1 : 0;
        result = result * 31 + flag;
        result = result * 31 + lmsData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MoveToWishListFromCartModel(productId=" + productId + ", deleteFromCart=" + deleteFromCart + ", buyNow=" + buyNow + ", lmsData=" + lmsData + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveToWishListFromCartModel)) {
            return false;
        }
        MoveToWishListFromCartModel moveToWishListFromCartModel = (MoveToWishListFromCartModel) other;
        // Compares in hashCode order. buyNow is compared directly, and the other three fields go
        // through b.f.
        if (!b.f(productId, moveToWishListFromCartModel.productId)) {
            return false;
        }
        if (!b.f(deleteFromCart, moveToWishListFromCartModel.deleteFromCart)) {
            return false;
        }
        if (buyNow != moveToWishListFromCartModel.buyNow) {
            return false;
        }
        if (!b.f(lmsData, moveToWishListFromCartModel.lmsData)) {
            return false;
        }
        return true;
    }
}
