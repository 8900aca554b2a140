/*
 * Wraps a list of product ids as a body sent under the JSON key product_ids. Its equals, hashCode
 * and toString all go by that one list.
 */
package com.app.pepperfry.common.analytics.generic.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductDataRequestModel {
    @SerializedName("product_ids")
    private final List<String> productIds;

    /**
     * Stores the caller's list reference as given, so later changes to that list show in this
     * request.
     */
    public ProductDataRequestModel(List<String> productIds) {
        this.productIds = productIds;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PFProductDataRequestModel(productIds=").append(this.productIds).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDataRequestModel)) {
            return false;
        }
        if (b.f(this.productIds, ((ProductDataRequestModel) obj).productIds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on the list directly, so a request built with a null list throws
        // NullPointerException here.
        return this.productIds.hashCode();
    }
}
