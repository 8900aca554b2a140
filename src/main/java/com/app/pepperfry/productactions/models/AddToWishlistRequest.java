/*
 * Gson body for adding products to the wishlist, serialized under snake_case keys.
 */
package com.app.pepperfry.productactions.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddToWishlistRequest {
    @SerializedName("product_ids")
    private final List<String> productIds;
    @SerializedName("lms_data")
    private Object lmsData;
    @SerializedName("buy_now")
    private final boolean buyNow;
    /** "1" moves the products from the cart: they leave it as they are added. */
    @SerializedName("delete_from_cart")
    private String deleteFromCart;

    public AddToWishlistRequest(List<String> productIds, Object lmsData, boolean buyNow) {
        this.productIds = productIds;
        this.lmsData = lmsData;
        this.buyNow = buyNow;
    }

    /**
     * Chains to the three-argument constructor, then sets deleteFromCart. The other constructor
     * leaves it null, and Gson omits null fields by default, so the key is then absent.
     */
    public AddToWishlistRequest(List<String> productIds, String deleteFromCart, boolean buyNow, Object lmsData) {
        this(productIds, lmsData, buyNow);
        this.deleteFromCart = deleteFromCart;
    }
}
