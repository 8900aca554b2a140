/*
 * Wraps the list of wishlisted product ids read from JSON under the wishlistProductIds key, with
 * value equality over that list.
 */
package com.app.pepperfry.vip.models.wishlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WishlistModel {
    @SerializedName("wishlistProductIds")

    private List<String> wishlistProductIds;

    @Override
    public final String toString() {
        return new StringBuilder("WishlistModel(wishlistProductIds=").append(wishlistProductIds).append(')').toString();
    }

    /**
     * No constructor or setter assigns the list, so only Gson fills it, and it stays null when the
     * key is absent; hashCode then returns 0.
     */
    public final List<String> getWishlistProductIds() {
        return wishlistProductIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WishlistModel)) {
            return false;
        }
        WishlistModel other = (WishlistModel) o;
        if (!ch.qos.logback.core.pattern.util.b.f(wishlistProductIds, other.wishlistProductIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return wishlistProductIds == null ? 0 : wishlistProductIds.hashCode();
    }
}
