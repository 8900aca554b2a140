package com.app.pepperfry.data.observables;

import com.google.gson.annotations.SerializedName;

/** Why a pincode check found items that cannot be had there: a message and the items concerned. */
public final class InventoryErrorModel {
    @SerializedName("message")
    private String message;
    @SerializedName("products")
    private java.util.List<CartItemModel> products;

    public final String getMessage() {
        return message;
    }

    /** The short items, each with the quantity and prices that can be had. */
    public final java.util.List<CartItemModel> getProducts() {
        return products;
    }
}
