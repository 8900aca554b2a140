/*
 * Immutable Gson body for removing one or more products from the cart.
 */
package com.app.pepperfry.productactions.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RemoveFromCartRequest {
    /**
     * The key is singular even though it holds a list of ids.
     */
    @SerializedName("product_id")
    private final List<String> productIds;
    @SerializedName("delete_from_cart")
    private final String deleteFromCart;
    @SerializedName("buy_now")
    private final Boolean buyNow;
    @SerializedName("lms_data")
    private final Object lmsData;

    public RemoveFromCartRequest(List<String> productIds, String deleteFromCart, Boolean buyNow, Object lmsData) {
        this.productIds = productIds;
        this.deleteFromCart = deleteFromCart;
        this.buyNow = buyNow;
        this.lmsData = lmsData;
    }
}
