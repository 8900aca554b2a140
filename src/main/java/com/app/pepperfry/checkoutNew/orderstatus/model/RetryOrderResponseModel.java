/*
 * Wraps the added_items map from a JSON response, keyed by string with CartItemModel values, and
 * offers no getter for it. equals, hashCode and toString all work only from that one map.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.data.observables.CartItemModel;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class RetryOrderResponseModel {
    @SerializedName("added_items")
    @Nullable
    private HashMap<String, CartItemModel> addedItems = null;

    @NotNull
    @Override
    public final String toString() {
        // The printed label is data even though the field is addedItems.
        StringBuilder sb = new StringBuilder("RetryOrderResponseModel(data=");
        sb.append(addedItems).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof RetryOrderResponseModel)) return false;
        final RetryOrderResponseModel otherRetryOrderResponseModel = (RetryOrderResponseModel) other;

        if (!b.f(addedItems, otherRetryOrderResponseModel.addedItems))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null map hashes to 0, the same value as an empty HashMap.
        return addedItems == null ? 0 : addedItems.hashCode();
    }
}
