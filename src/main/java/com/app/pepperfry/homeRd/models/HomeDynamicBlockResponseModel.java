/*
 * Models a home section of dynamic deal blocks, with the response source and a request id string.
 * The three response fields start null, have @SerializedName keys and have no setters, so any
 * values come from the JSON mapping. The constructor fixes sectionTypeId at 107, so every instance
 * reports that type to HomeSectionModel callers. equals and hashCode cover all four fields, and
 * getContentHash reuses hashCode.
 */
package com.app.pepperfry.homeRd.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.DealBlocksModel;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeDynamicBlockResponseModel implements HomeSectionModel {

    @ParseField
    public final int sectionTypeId;

    @SerializedName("response_data")
    private final List<DealBlocksModel> responseData = null;

    @SerializedName("response_source")
    private final String responseSource = null;

    /**
     * Mapped from the header-style key X-Request-Id, unlike the snake_case keys of the other
     * fields.
     */
    @SerializedName("X-Request-Id")
    private final String unbxdRequestId = null;

    public HomeDynamicBlockResponseModel() {
        // The only constructor sets this value, so the section type never depends on the JSON.
        sectionTypeId = 107;
    }

    @Override public int getSectionTypeId() { return sectionTypeId; }

    @Override
    public int getContentHash() { return hashCode(); }

    public final List<DealBlocksModel> getResponseData() { return responseData; }

    /**
     * Returns the same responseData list as getResponseData.
     */
    public final List<DealBlocksModel> getBlockData() { return responseData; }

    public final String getResponseSource() {
        return responseSource;
    }

    public final String getUnbxdRequestId() {
        return unbxdRequestId;
    }

    @Override
    public String toString() {
        return "HomeDynamicBlockResponseModel(sectionTypeId=" + this.sectionTypeId + ", responseData=" + this.responseData + ", responseSource=" + this.responseSource + ", unbxdRequestId=" + this.unbxdRequestId + ')';
    }

    @Override
    public int hashCode() {
        // With sectionTypeId 107 and all three fields null, the fold gives 107*31*31*31 = 3187637.
        int result = this.sectionTypeId * 31;
        List<DealBlocksModel> data = this.responseData;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        String source = this.responseSource;
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        String requestId = this.unbxdRequestId;
        return result + (requestId != null ? requestId.hashCode() : 0);
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeDynamicBlockResponseModel)) {
            return false;
        } else {
            HomeDynamicBlockResponseModel that = (HomeDynamicBlockResponseModel)other;
            boolean equal;
            // Stops at the first differing field. sectionTypeId is compared by value and the
            // others through b.f, in the same order that hashCode folds them.
            if (this.sectionTypeId != that.sectionTypeId) {
                equal = false;
            } else if (!b.f(this.responseData, that.responseData)) {
                equal = false;
            } else if (!b.f(this.responseSource, that.responseSource)) {
                equal = false;
            } else if (!b.f(this.unbxdRequestId, that.unbxdRequestId)) {
                equal = false;
            } else {
                equal = true;
            }

            return equal;
        }
    }
}
