/*
 * Request body for a cart event, written by Gson under the SerializedName keys. The constructor
 * fills eight fields from arguments masked by a bit flag. Afterwards only timestamp, sessionId and
 * bucketId can change, because the other fields are final. equals and hashCode cover the same
 * eight fields, and toString prints them in constructor order.
 */
package com.app.pepperfry.lms.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import ch.qos.logback.core.pattern.util.b;

public final class CartActionLmsRequestModel {
    @SerializedName("add_to_cart_source")
    private final String addToCartSource;
    @SerializedName("bucket_id")
    private String bucketId;
    @SerializedName("event_source")
    private final String eventSource;
    /**
     * Keyed by String, with each value giving the page and the position of one product.
     */
    @SerializedName("product_data")
    private final Map<String, ProductPosition> productData;
    @SerializedName("reason_to_remove_from_cart")
    private String reasonToRemoveFromCart;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("total_results")
    private final Integer totalResults;

    // Each set bit in defaults replaces the matching argument with null
    public CartActionLmsRequestModel(Map productData, String eventSource, Integer totalResults, String addToCartSource, String reasonToRemoveFromCart, String timestamp, String sessionId, String bucketId, int defaults) {
        eventSource = (defaults & 2) != 0 ? null : eventSource;
        totalResults = (defaults & 4) != 0 ? null : totalResults;
        addToCartSource = (defaults & 8) != 0 ? null : addToCartSource;
        reasonToRemoveFromCart = (defaults & 16) != 0 ? null : reasonToRemoveFromCart;
        timestamp = (defaults & 32) != 0 ? null : timestamp;
        sessionId = (defaults & 64) != 0 ? null : sessionId;
        bucketId = (defaults & 128) != 0 ? null : bucketId;
        this.productData = productData;
        this.eventSource = eventSource;
        this.totalResults = totalResults;
        this.addToCartSource = addToCartSource;
        this.reasonToRemoveFromCart = reasonToRemoveFromCart;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.bucketId = bucketId;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CartActionLMSRequestModel(productData=");
        builder.append(this.productData);
        builder.append(", eventSource=");
        builder.append(this.eventSource);
        builder.append(", totalResults=");
        builder.append(this.totalResults);
        builder.append(", addToCartSource=");
        builder.append(this.addToCartSource);
        builder.append(", reasonToRemoveFromCart=");
        builder.append(this.reasonToRemoveFromCart);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", sessionId=");
        builder.append(this.sessionId);
        builder.append(", bucketId=");
        return builder.append(this.bucketId).append(')').toString();
    }

    @Override
    public final int hashCode() {
        Map<String, ProductPosition> map = this.productData;
        int i = 0;
        int hash1 = (map != null ? map.hashCode() : 0) * 31;
        String eventSource = this.eventSource;
        int hash2 = (hash1 + (eventSource != null ? eventSource.hashCode() : 0)) * 31;
        Integer totalResults = this.totalResults;
        int hash3 = (hash2 + (totalResults != null ? totalResults.hashCode() : 0)) * 31;
        String addToCartSource = this.addToCartSource;
        int hash4 = (hash3 + (addToCartSource != null ? addToCartSource.hashCode() : 0)) * 31;
        String reasonToRemoveFromCart = this.reasonToRemoveFromCart;
        int hash5 = (hash4 + (reasonToRemoveFromCart != null ? reasonToRemoveFromCart.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        int hash6 = (hash5 + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String sessionId = this.sessionId;
        int hash7 = (hash6 + (sessionId != null ? sessionId.hashCode() : 0)) * 31;
        String bucketId = this.bucketId;
        if (bucketId != null) {
            i = bucketId.hashCode();
        }
        return hash7 + i;
    }

    /**
     * timestamp, sessionId and bucketId can change after construction, which also changes equals
     * and hashCode. An instance changed this way while it is a key in a hash-based map or set is
     * still filed under its old hash.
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
        if (!(obj instanceof CartActionLmsRequestModel)) {
            return false;
        }
        CartActionLmsRequestModel other = (CartActionLmsRequestModel) obj;
        if (!b.f(this.productData, other.productData)) {
            return false;
        }
        if (!b.f(this.eventSource, other.eventSource)) {
            return false;
        }
        if (!b.f(this.totalResults, other.totalResults)) {
            return false;
        }
        if (!b.f(this.addToCartSource, other.addToCartSource)) {
            return false;
        }
        if (!b.f(this.reasonToRemoveFromCart, other.reasonToRemoveFromCart)) {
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

    /**
     * Page number and position on that page for one product, written as page_no and page_position.
     */
    public static final class ProductPosition {
        @SerializedName("page_no")
        private final int pageNo;
        @SerializedName("page_position")
        private final int pagePosition;

        public ProductPosition(int pageNo, int pagePosition) {
            this.pageNo = pageNo;
            this.pagePosition = pagePosition;
        }
    }

    /** Quantity and list position of one item acted on. */
    public static final class LmsItem {
        @SerializedName("qty")
        private final int quantity;
        @SerializedName("position")
        private final int position;

        public LmsItem(int quantity, int position) {
            this.quantity = quantity;
            this.position = position;
        }
    }
}
