/*
 * Tracking payload nested in BuyNowRequest, holding fourteen String fields mapped to snake_case
 * JSON keys. Every field is final and set only by the fourteen-argument constructor, and the
 * no-arg constructor passes null for all of them. toString, hashCode and equals each read the
 * fields in declaration order, which is also the constructor's parameter order.
 */
package com.app.pepperfry.vip.models.requestModel;

import com.google.gson.annotations.SerializedName;

public final class LmsDataRequest {

    @SerializedName("action")
    private final String action;

    @SerializedName("add_to_cart_source")
    private final String addToCartSource;

    @SerializedName("customer_id")
    private final String customerId;

    @SerializedName("event_source")
    private final String eventSource;

    @SerializedName("event_type")
    private final String eventType;

    @SerializedName("filter_type_filter_option")
    private final String filterTypeFilterOption;

    @SerializedName("impression_source")
    private final String impressionSource;

    @SerializedName("platform")
    private final String platform;

    @SerializedName("schema_name")
    private final String schemaName;

    @SerializedName("sort_type")
    private final String sortType;

    @SerializedName("sub_source")
    private final String subSource;

    /**
     * totalResults is typed String like every other field here, so a numeric count must be passed
     * as text.
     */
    @SerializedName("total_results")
    private final String totalResults;

    @SerializedName("view_mode")
    private final String viewMode;

    /**
     * productId also appears on BuyNowRequest; the two are separate values, and nothing here keeps
     * them equal.
     */
    @SerializedName("product_id")
    private final String productId;

    public LmsDataRequest() {
        // Passes fourteen nulls, one per field, so a default instance prints every field as null
        // and hashes to 0.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * All fourteen parameters are Strings, so the compiler cannot catch two swapped arguments.
     * Arguments must follow the field order, from action first to productId last.
     */
    public LmsDataRequest(String action, String addToCartSource, String customerId, String eventSource, String eventType, String filterTypeFilterOption, String impressionSource, String platform, String schemaName, String sortType, String subSource, String totalResults, String viewMode, String productId) {
        this.action = action;
        this.addToCartSource = addToCartSource;
        this.customerId = customerId;
        this.eventSource = eventSource;
        this.eventType = eventType;
        this.filterTypeFilterOption = filterTypeFilterOption;
        this.impressionSource = impressionSource;
        this.platform = platform;
        this.schemaName = schemaName;
        this.sortType = sortType;
        this.subSource = subSource;
        this.totalResults = totalResults;
        this.viewMode = viewMode;
        this.productId = productId;
    }

    @Override
    public String toString() {
        // Prints under the prefix LmsDataReqModel, not the class name, so a log search for the
        // class name will not find this output.
        return new StringBuilder("LmsDataReqModel(action=").append(this.action)
                .append(", addToCartSource=").append(this.addToCartSource).append(", customerId=").append(this.customerId)
                .append(", eventSource=").append(this.eventSource).append(", eventType=").append(this.eventType)
                .append(", filterTypeFilterOption=").append(this.filterTypeFilterOption).append(", impressionSource=")
                .append(this.impressionSource).append(", platform=").append(this.platform).append(", schemaName=")
                .append(this.schemaName).append(", sortType=").append(this.sortType).append(", subSource=")
                .append(this.subSource).append(", totalResults=").append(this.totalResults).append(", viewMode=")
                .append(this.viewMode).append(", productId=").append(this.productId).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Each field adds its hash (or 0), and the running total is multiplied by 31 after every
        // field except the last. For example, with only productId = "a" set, every earlier step
        // stays 0 and the result is the String hash of "a", which is 97.
        String str = this.action;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.addToCartSource;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.customerId;
        int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.eventSource;
        int result4 = (result3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.eventType;
        int result5 = (result4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.filterTypeFilterOption;
        int result6 = (result5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.impressionSource;
        int result7 = (result6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.platform;
        int result8 = (result7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.schemaName;
        int result9 = (result8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.sortType;
        int result10 = (result9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.subSource;
        int result11 = (result10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.totalResults;
        int result12 = (result11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.viewMode;
        int result13 = (result12 + (str13 != null ? str13.hashCode() : 0)) * 31;
        String str14 = this.productId;
        return result13 + (str14 != null ? str14.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is true and other types are false; then the fourteen fields are checked in
        // declaration order, returning false at the first one the helper call rejects.
        if (this != obj) {
            if (!(obj instanceof LmsDataRequest)) {
                return false;
            }
            LmsDataRequest lmsDataRequest = (LmsDataRequest) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.action, lmsDataRequest.action)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.addToCartSource, lmsDataRequest.addToCartSource)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.customerId, lmsDataRequest.customerId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.eventSource, lmsDataRequest.eventSource)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.eventType, lmsDataRequest.eventType)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.filterTypeFilterOption, lmsDataRequest.filterTypeFilterOption)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.impressionSource, lmsDataRequest.impressionSource)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.platform, lmsDataRequest.platform)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.schemaName, lmsDataRequest.schemaName)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.sortType, lmsDataRequest.sortType)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.subSource, lmsDataRequest.subSource)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.totalResults, lmsDataRequest.totalResults)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.viewMode, lmsDataRequest.viewMode)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.productId, lmsDataRequest.productId)) {
                return false;
            }
        }
        return true;
    }
}
