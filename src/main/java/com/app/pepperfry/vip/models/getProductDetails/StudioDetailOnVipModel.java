/*
 * Holds a studio's location, URL and distance as strings from JSON. The class declares no getters,
 * so in this code the values are read only by toString, equals and hashCode.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class StudioDetailOnVipModel {

    /**
     * These are non-final and never assigned in this class, so each is null unless deserialization
     * sets it from its key. The distance is kept as text, not a number.
     */
    @SerializedName("location")
    private String location;

    @SerializedName("url")
    private String url;

    @SerializedName("distance")
    private String distance;

    @Override
    public String toString() {
        return "StudioDetailOnVipModel(location=" + location + ", url=" + url + ", distance=" + distance + ')';
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StudioDetailOnVipModel)) return false;

        StudioDetailOnVipModel studioDetailOnVipModel = (StudioDetailOnVipModel) obj;

        if (!b.f(this.location, studioDetailOnVipModel.location)) return false;
        if (!b.f(this.url, studioDetailOnVipModel.url)) return false;
        return b.f(this.distance, studioDetailOnVipModel.distance);
    }

    @Override public int hashCode() {
        // Nulls count as 0, so all three null gives 0, and location alone, with hash l, gives
        // 31*31*l = 961l.
        int result = location == null ? 0 : location.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (distance == null ? 0 : distance.hashCode());
        return result;
    }
}
