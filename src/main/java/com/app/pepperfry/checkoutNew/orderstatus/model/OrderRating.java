/*
 * Holds the nested rating of an ordered item: a status string and a map of rating results, both
 * read from JSON. OrderItemModel.isRatingAllowed reads both fields, and markRated replaces the
 * status through setStatus. ratingResults is final, so it takes a value only during
 * deserialization. equals and hashCode use both fields, so changing the status changes the hash.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;

public final class OrderRating {
    @SerializedName("status")
    @Nullable
    private String status = null;
    @SerializedName("rating_result")
    @Nullable
    private final Map<String, String> ratingResults = null;

    @Override
    public final boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderRating)) return false;
        final OrderRating otherOrderRating = (OrderRating) other;
        if (!b.f(status, otherOrderRating.status)) return false;
        if (!b.f(ratingResults, otherOrderRating.ratingResults)) return false;
        return true;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final Map<String, String> getRatingResults() {
        return this.ratingResults;
    }

    @Override
    public final int hashCode() {
        // For example, status "1" (hash 49) with ratingResults null gives 31 * 49 + 0 = 1519.
        int result = status == null ? 0 : status.hashCode();
        result = 31 * result + (ratingResults == null ? 0 : ratingResults.hashCode());
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        return "OrderRating(status=" + status + ", ratingResults=" + ratingResults + ')';
    }

    public final void setStatus(@Nullable final String status) {
        this.status = status;
    }
}
