/*
 * Wraps a list of integer product ids under the product_ids key for a request body.
 */
package com.app.pepperfry.vip.models.requestModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProductIdsRequest {

    @SerializedName("product_ids")
    private final ArrayList<Integer> productIds;

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request; a
     * null list is kept as null.
     */
    public ProductIdsRequest(ArrayList<Integer> productIds) {
        this.productIds = productIds;
    }
}
