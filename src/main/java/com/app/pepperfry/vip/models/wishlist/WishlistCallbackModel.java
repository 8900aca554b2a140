/*
 * Holds one wishlist event (section, product id, optional product name, list position) with value
 * semantics: equals compares all four fields, and hashCode mixes the same four in the same order.
 */
package com.app.pepperfry.vip.models.wishlist;

import androidx.room.util.e;

public final class WishlistCallbackModel {
    public com.app.pepperfry.vip.VipSection wishlistType;
    public String productId;
    public String productName;
    public int position;

    /**
     * productName gets no b.m check like wishlistType and productId, and both hashCode and equals
     * cope with it being null.
     */
    public WishlistCallbackModel(com.app.pepperfry.vip.VipSection wishlistType, String productId, String productName, int position) {
        ch.qos.logback.core.pattern.util.b.m(wishlistType, "wishlistType");
        ch.qos.logback.core.pattern.util.b.m(productId, "productId");
        this.wishlistType = wishlistType;
        this.productId = productId;
        this.productName = productName;
        this.position = position;
    }

    @Override
    public final int hashCode() {
        int hash = wishlistType.hashCode() * 31;
        int productIdHash = e.a(productId, hash, 31);
        String name = this.productName;
        // A null productName adds 0, so with productName null and position 4 the result is
        // productIdHash * 31 + 4. The fields are public and mutable, so the hash changes if they
        // are reassigned after the object goes into a hash-based collection.
        return (productIdHash + (name == null ? 0 : name.hashCode())) * 31 + position;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WishlistCallbackModel(wishlistType=").append(wishlistType)
                .append(", productId=").append(productId).append(", productName=").append((Object) productName).append(", position=").append(position).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WishlistCallbackModel)) {
            return false;
        }
        WishlistCallbackModel other = (WishlistCallbackModel) o;
        if (wishlistType != other.wishlistType) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(productId, other.productId)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(productName, other.productName)) {
            return false;
        }
        return position == other.position;
    }
}
