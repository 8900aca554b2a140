/*
 * Gson response listing the cart items an add created, keyed by string.
 */
package com.app.pepperfry.productactions.models;

import com.app.pepperfry.data.observables.CartItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class AddedItemsResponse {
    @SerializedName("added_items")
    private Map<String, CartItemModel> addedItems;

    public final Map<String, CartItemModel> getAddedItems() {
        // Null when the answer has no added_items key, since Gson leaves the field unset.
        return this.addedItems;
    }
}
