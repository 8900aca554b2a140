/*
 * Builds an immutable feedback payload: a comment, a location URL, location text and a numeric
 * reason, serialized under the keys comment, location_url, location_text and reason. The
 * no-argument constructor gives empty strings and reason 0.
 */
package com.app.pepperfry.clip.models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class FeedbackRequestModel {
    @SerializedName("comment")
    private final String comment;
    @SerializedName("location_url")
    private final String locationUrl;
    @SerializedName("location_text")
    private final String locationText;
    @SerializedName("reason")
    private final int reason;

    public FeedbackRequestModel() {
        // Passes empty strings rather than nulls, so the hashCode call on comment cannot hit null
        // when this constructor is used.
        this("", "", "", 0);
    }

    /**
     * hashCode calls comment.hashCode() without a null check, so a null comment fails with
     * NullPointerException by the time the hash is computed, if not earlier.
     */
    public FeedbackRequestModel(String comment, String locationUrl, String locationText, int reason) {
        b.m(comment, "comment");
        b.m(locationUrl, "location_url");
        b.m(locationText, "location_text");
        this.comment = comment;
        this.locationUrl = locationUrl;
        this.locationText = locationText;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        // Labels use the JSON spellings location_url and location_text rather than the Java field
        // names.
        StringBuilder sb = new StringBuilder("FeedbackRequestModel(comment=");
        sb.append(this.comment);
        sb.append(", location_url=");
        sb.append(this.locationUrl);
        sb.append(", location_text=");
        sb.append(this.locationText);
        sb.append(", reason=");
        return sb.append(this.reason).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // The fold starts from the comment's hash times 31, and reason is added last with no
        // multiplier. Two requests that differ only in reason, 2 versus 5, get hashes 3 apart.
        int hashCode = this.comment.hashCode() * 31;
        int hashCode2 = androidx.room.util.e.a(this.locationUrl, hashCode, 31);
        return androidx.room.util.e.a(this.locationText, hashCode2, 31) + this.reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackRequestModel)) {
            return false;
        }
        FeedbackRequestModel feedbackRequestModel = (FeedbackRequestModel) obj;
        if (!b.f(this.comment, feedbackRequestModel.comment)) {
            return false;
        }
        if (!b.f(this.locationUrl, feedbackRequestModel.locationUrl)) {
            return false;
        }
        if (!b.f(this.locationText, feedbackRequestModel.locationText)) {
            return false;
        }
        return this.reason == feedbackRequestModel.reason;
    }
}
