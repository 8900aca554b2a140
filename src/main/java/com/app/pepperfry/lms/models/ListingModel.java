package com.app.pepperfry.lms.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The listing event sent for landings: the event's names and sources, the session stamps the
 * tracker sets before each send, and the products buffered since the last send.
 */
public final class ListingModel {
    @SerializedName("event_name") private String eventName;
    @SerializedName("label") private String label;
    @SerializedName("action") private String action;
    @SerializedName("page_type") private String pageType;
    @SerializedName("source_screen") private String sourceScreen;
    @SerializedName("impression_source") private String impressionSource;
    @SerializedName("source") private String source;
    @SerializedName("session_id") private String sessionId;
    @SerializedName("user_id") private String userId;
    @SerializedName("user_session_id") private String userSessionId;
    @SerializedName("device_session_id") private String deviceSessionId;
    @SerializedName("timestamp") private String timestamp;
    @SerializedName("event_id") private String eventId;
    @SerializedName("builder_session_id") private String builderSessionId;
    @SerializedName("product_list") private List<Object> productList = new ArrayList<>();
    /** Products seen since the last send, by product id; not serialized itself. */
    public final transient Map<String, Object> listingProducts = new LinkedHashMap<>();
    private transient ListingBuilder builder;

    /** Only the event name, label, action and source (arguments 0, 1, 2 and 13) are kept; the rest start empty. */
    public ListingModel(String eventName, String label, String action, Object a3, Object a4, Object a5, Object a6,
                        Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, String source,
                        Object a14, Object a15, Object a16, Object a17, Object a18, Object a19, Object a20, Object a21) {
        this.eventName = eventName;
        this.label = label;
        this.action = action;
        this.source = source;
    }

    public String getEventName() { return eventName; }
    public List<Object> getProductList() { return productList; }
    public void setSource(String source) { this.source = source; }
    public void setPageType(String pageType) { this.pageType = pageType; }
    public void setSourceScreen(String sourceScreen) { this.sourceScreen = sourceScreen; }
    public void setLabel(String label) { this.label = label; }
    public void setImpressionSource(String impressionSource) { this.impressionSource = impressionSource; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserSessionId(String userSessionId) { this.userSessionId = userSessionId; }
    public void setDeviceSessionId(String deviceSessionId) { this.deviceSessionId = deviceSessionId; }
    public void setBuilder(ListingBuilder builder) { this.builder = builder; }

    /** Starts a fresh event: a new event id and an empty product list. */
    public void markUpdated() {
        eventId = String.valueOf(System.currentTimeMillis());
        productList = new ArrayList<>();
    }

    /** Copies the builder's session id into the event. */
    public void finishBuilder() {
        if (builder != null) builderSessionId = builder.sessionId;
    }

    public static final class ListingBuilder {
        public final String sessionId;

        public ListingBuilder(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
