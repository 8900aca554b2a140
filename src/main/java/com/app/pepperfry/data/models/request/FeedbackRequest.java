package com.app.pepperfry.data.models.request;

import com.google.gson.annotations.SerializedName;

/** The order feedback form: the rating picked (as text) and the comment. */
public final class FeedbackRequest {
    @SerializedName("rating")
    private final String rating;
    @SerializedName("comment")
    private final String comment;

    public FeedbackRequest(String rating, String comment) {
        this.rating = rating;
        this.comment = comment;
    }

    public final String getRating() {
        return rating;
    }

    public final String getComment() {
        return comment;
    }
}
