/*
 * Receives the JSON products array as a list of ProductDataModel via Gson. Nothing in the class
 * assigns the field, and equals, hashCode and toString all go by that one list.
 */
package com.app.pepperfry.common.analytics.generic.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductDataResponseModel {
    @SerializedName("products")
    private List<ProductDataModel> products;

    @Override
    public final String toString() {
        return new StringBuilder("PFProductDataResponseModel(products=").append(this.products).append(')').toString();
    }

    /**
     * Returns the stored list itself. It stays null when the JSON had no products key.
     */
    public final List<ProductDataModel> getProducts() {
        return this.products;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDataResponseModel)) {
            return false;
        }
        if (b.f(this.products, ((ProductDataResponseModel) obj).products)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when products is null, since hashCode is called on it
        // directly.
        return this.products.hashCode();
    }
}
