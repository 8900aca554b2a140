/*
 * Holds the success flag and item count of an add-to-cart result, filled by Gson from is_success
 * and total_items. It has no getters or setters, so the values show only through equals, hashCode
 * and toString.
 */
package com.app.pepperfry.vip.models.addToCart;

import com.google.gson.annotations.SerializedName;

public final class AddToCartData {

    @SerializedName("is_success")
    private boolean isSuccess;
    @SerializedName("total_items")
    private int totalItems;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddToCartData)) {
            return false;
        } else {
            AddToCartData that = (AddToCartData)other;
            if (this.isSuccess != that.isSuccess) {
                return false;
            } else if (this.totalItems != that.totalItems) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // true maps to 1 and false to 0. The result is that value times 31 plus totalItems; for
        // example, true with 3 items gives 34.
        int flag = this.isSuccess ? 1 : 0;
        int hash = flag;
        if (flag != 0) {
            hash = 1;
        }

        return hash * 31 + this.totalItems;
    }

    @Override
    public final String toString() {
        // Prints with the prefix "Data(" rather than the class name.
        StringBuilder builder = new StringBuilder("Data(isSuccess=");
        builder = builder.append(this.isSuccess);
        builder.append(", totalItems=");
        return builder.append(this.totalItems).append(')').toString();
    }

}
