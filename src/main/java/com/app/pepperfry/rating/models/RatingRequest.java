/*
 * Is the JSON body Gson builds for a rating; callers set the public fields directly and the rest
 * through setters. Unset ints are sent as 0, so a request whose actionType is never set goes out
 * as a submit.
 */
package com.app.pepperfry.rating.models;

import com.google.gson.annotations.SerializedName;

/** The app rating sent to the rating endpoint: the action (0 submit, 1 later), the rating and its reason. */
public final class RatingRequest {
    @SerializedName("action_type") public int actionType;
    @SerializedName("status") public int status;
    @SerializedName("screen_name") public String screeName;
    @SerializedName("reason_id") public int reasonId;
    @SerializedName("rating") private int rating;
    @SerializedName("comment") private String comment;
    @SerializedName("play_store_visited") private int playStoreVisited;

    public void setRating(int rating) { this.rating = rating; }

    public void setComment(String comment) { this.comment = comment; }

    public void setPlayStoreVisited(int playStoreVisited) { this.playStoreVisited = playStoreVisited; }

    public void setScreenName(String screenName) { this.screeName = screenName; }
}
