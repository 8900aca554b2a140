/*
 * Wraps the "products" array of a serviceability response as a list of CartItemModel. The final
 * field starts as null and Gson sets it reflectively when parsing, so it stays null when the key
 * is absent. Value equality and hashing are derived from that one list.
 */
package com.app.pepperfry.cart.models.cart_models;

import com.app.pepperfry.data.observables.CartItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ServiceabilityDetailModel {

    @SerializedName("products")
    private final List<CartItemModel> products = null;

    public final java.lang.String toString() {
        // A null list prints as "products=null".
        return new StringBuilder("ServiceabilityDetailModel(products=").append(this.products).append(')').toString();
    }

    public final List<CartItemModel> getProducts() {
        return this.products;
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceabilityDetailModel)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.products, ((ServiceabilityDetailModel) obj).products);
    }

    /**
     * A null list hashes to 0; otherwise List.hashCode combines element hashes in list order, so
     * two lists with the same items in a different order usually hash differently.
     */
    public final int hashCode() {
        List<CartItemModel> list = this.products;
        return list == null ? 0 : list.hashCode();
    }
}
