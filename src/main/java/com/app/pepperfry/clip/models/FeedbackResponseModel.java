/*
 * Holds a feedback_id number and a response string read from JSON, compared and hashed by both
 * values.
 */
package com.app.pepperfry.clip.models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class FeedbackResponseModel {
    @SerializedName("feedback_id")
    private final int feedbackId;
    @SerializedName("response")
    private final String response;

    /**
     * The only constructor fixes 0 and null; other values arrive only through reflective filling
     * such as Gson's.
     */
    public FeedbackResponseModel() {
        this.feedbackId = 0;
        this.response = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedbackResponseModel(feedbackId=");
        sb.append(this.feedbackId);
        sb.append(", response=");
        return sb.append(this.response).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // With feedbackId 7 and a null response the hash is 7 × 31 + 0 = 217.
        int hashCode = this.feedbackId * 31;
        String response = this.response;
        return hashCode + (response == null ? 0 : response.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackResponseModel)) {
            return false;
        }
        FeedbackResponseModel feedbackResponseModel = (FeedbackResponseModel) obj;
        if (this.feedbackId != feedbackResponseModel.feedbackId) {
            return false;
        }
        return b.f(this.response, feedbackResponseModel.response);
    }
}
