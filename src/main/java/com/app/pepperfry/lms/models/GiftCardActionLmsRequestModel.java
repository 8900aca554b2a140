/*
 * Request body for a gift card cart event. The constructor sets eventSource and addToCartSource
 * from arguments masked by a bit flag, and leaves timestamp, sessionId and bucketId null for the
 * setters to fill later. equals, hashCode and toString all use the five fields.
 */
package com.app.pepperfry.lms.models;

import com.google.gson.annotations.SerializedName;

import ch.qos.logback.core.pattern.util.b;

public final class GiftCardActionLmsRequestModel {
    @SerializedName("add_to_cart_source")
    private final String addToCartSource;
    @SerializedName("bucket_id")
    private String bucketId;
    @SerializedName("event_source")
    private final String eventSource;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("timestamp")
    private String timestamp;

    // Each set bit in defaults replaces the matching argument with null
    public GiftCardActionLmsRequestModel(String eventSource, String addToCartSource, int defaults) {
        // Bit 1 clears eventSource and bit 2 clears addToCartSource. Higher bits are ignored, so
        // defaults 3 and 31 act the same.
        eventSource = (defaults & 1) != 0 ? null : eventSource;
        addToCartSource = (defaults & 2) != 0 ? null : addToCartSource;
        this.eventSource = eventSource;
        this.addToCartSource = addToCartSource;
        // These three fields never come from arguments and stay null until a setter runs.
        this.timestamp = null;
        this.sessionId = null;
        this.bucketId = null;
    }

    /**
     * 31 sets bits 1 and 2, so all five fields start null.
     */
    public GiftCardActionLmsRequestModel() {
        this(null, null, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GiftCardActionLMSRequestModel(eventSource=");
        builder.append(this.eventSource);
        builder.append(", addToCartSource=");
        builder.append(this.addToCartSource);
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
        String addToCartSource = this.addToCartSource;
        int hash2 = (hash1 + (addToCartSource != null ? addToCartSource.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        int hash3 = (hash2 + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int hash4 = (hash3 + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        if (bucketId != null) {
            i = bucketId.hashCode();
        }
        return hash4 + i;
    }

    /**
     * The setters change fields that equals and hashCode use, so an instance's hash moves with
     * each call.
     */
    public final void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCardActionLmsRequestModel)) {
            return false;
        }
        GiftCardActionLmsRequestModel other = (GiftCardActionLmsRequestModel) obj;
        if (!b.f(this.eventSource, other.eventSource)) {
            return false;
        }
        if (!b.f(this.addToCartSource, other.addToCartSource)) {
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
