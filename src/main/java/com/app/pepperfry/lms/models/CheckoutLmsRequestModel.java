/*
 * Request body for a checkout event with four string fields, written by Gson under the
 * SerializedName keys. All four are taken directly from the constructor, with no null masking.
 * equals and hashCode both use them in the order eventSource, timestamp, sessionId, bucketId.
 */
package com.app.pepperfry.lms.models;

import com.google.gson.annotations.SerializedName;

import ch.qos.logback.core.pattern.util.b;

public final class CheckoutLmsRequestModel {
    @SerializedName("bucket_id")
    private String bucketId;
    @SerializedName("event_source")
    private final String eventSource;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("timestamp")
    private String timestamp;

    public CheckoutLmsRequestModel(String eventSource, String timestamp, String sessionId, String bucketId) {
        this.eventSource = eventSource;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.bucketId = bucketId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CheckoutLMSRequestModel(eventSource=");
        builder.append(this.eventSource);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", bucketId=");
        return builder.append(this.bucketId).append(')').toString();
    }

    @Override
    public final int hashCode() {
        String eventSource = this.eventSource;
        int i = 0;
        int hash1 = (eventSource != null ? eventSource.hashCode() : 0) * 31;
        String timestamp = this.timestamp;
        int hash2 = (hash1 + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int hash3 = (hash2 + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        if (bucketId != null) {
            i = bucketId.hashCode();
        }
        return hash3 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutLmsRequestModel)) {
            return false;
        }
        CheckoutLmsRequestModel other = (CheckoutLmsRequestModel) obj;
        if (!b.f(this.eventSource, other.eventSource)) {
            return false;
        }
        if (!b.f(this.timestamp, other.timestamp)) {
            return false;
        }
        if (!b.f(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!b.f(this.bucketId, other.bucketId)) {
            return false;
        }
        return true;
    }
}
