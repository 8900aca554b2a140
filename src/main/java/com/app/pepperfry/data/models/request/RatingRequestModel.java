/*
 * Filled through setters and written by Gson under the snake_case keys; ReviewRequest reuses the
 * same fields.
 */
package com.app.pepperfry.data.models.request;

import com.google.gson.annotations.SerializedName;

/** A rating and/or written review of an ordered item, as sent to the review endpoint. */
public class RatingRequestModel {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("item_id")
    private String itemId;
    /**
     * Integer rather than int, so an unset rating stays null, and Gson, which skips nulls by
     * default, sends no rating key.
     */
    @SerializedName("rating")
    private Integer rating;
    @SerializedName("review")
    private String review;

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final void setRating(Integer rating) {
        this.rating = rating;
    }

    public final void setReview(String review) {
        this.review = review;
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getItemId() {
        return itemId;
    }

    /**
     * Null until setRating is called.
     */
    public final Integer getRating() {
        return rating;
    }

    public final String getReview() {
        return review;
    }
}
