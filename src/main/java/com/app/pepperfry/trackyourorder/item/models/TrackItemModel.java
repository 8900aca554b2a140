package com.app.pepperfry.trackyourorder.item.models;

import com.google.gson.annotations.SerializedName;

/**
 * One shipment of a tracked item: the courier's tracking link. It may be null.
 */
public final class TrackItemModel {
    @SerializedName("tracking_url")
    private String trackingUrl;

    public TrackItemModel(final String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public final String getTrackingUrl() {
        return trackingUrl;
    }
}
