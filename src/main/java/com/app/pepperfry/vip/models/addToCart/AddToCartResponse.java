/*
 * Holds the top-level add-to-cart reply, pairing an AddToCartData payload with an AddToCartStatus
 * that Gson maps from the data and status keys. Only the status is exposed, through two getters
 * that return the same field.
 */
package com.app.pepperfry.vip.models.addToCart;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class AddToCartResponse {
    @SerializedName("data")
    private AddToCartData data;
    @SerializedName("status")
    private AddToCartStatus status;

    /**
     * Returns the same status object as getStatus, so either method can be used.
     */
    public final AddToCartStatus component2() {
        return status;
    }

    public final AddToCartStatus getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddToCartResponse)) {
            return false;
        } else {
            AddToCartResponse that = (AddToCartResponse)other;
            if (!b.f(this.data, that.data)) {
                return false;
            } else if (!b.f(this.status, that.status)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Null parts count as 0, so a reply with both parts null hashes to 0. Otherwise the hash
        // is data's hash times 31 plus status's hash.
        int dataHash = this.data == null ? 0 : this.data.hashCode();
        return dataHash * 31 + (this.status == null ? 0 : this.status.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AddToCartResponse(data=");
        builder = builder.append(this.data);
        builder.append(", status=");
        builder = builder.append(this.status);
        builder.append(')');
        return builder.toString();
    }

}
