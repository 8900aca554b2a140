/*
 * Holds two strings, attrExplMobile and attrImage, read from the attr_expl_mobile and attr_image
 * JSON keys. It exposes them through getters and compares and hashes by both.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * In house brand content
 *
 * @property attrExplMobile attribute expl mobile
 * @property attrImage attribute image
 */
public final class InhouseBrandContent {

    /**
     * These start as null and have no setter, so each getter yields null unless deserialization
     * sets the field from its key.
     */
    @SerializedName("attr_expl_mobile")
    private final String attrExplMobile = null;

    @SerializedName("attr_image")
    private final String attrImage = null;

    public String getAttrExplMobile() {
        return this.attrExplMobile;
    }

    public String getAttrImage() {
        return this.attrImage;
    }

    @Override
    public String toString() {
        return "InhouseBrandContent(attrExplMobile=" + attrExplMobile + ", attrImage=" + attrImage + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InhouseBrandContent)) return false;

        InhouseBrandContent inhouseBrandContent = (InhouseBrandContent) obj;

        // attrExplMobile is checked first; a mismatch there returns false without looking at
        // attrImage.
        if (!b.f(attrExplMobile, inhouseBrandContent.attrExplMobile)) return false;
        return b.f(attrImage, inhouseBrandContent.attrImage);
    }

    @Override
    public int hashCode() {
        // Nulls count as 0, so with only attrImage set, to a hash a, the result is simply a.
        int result = attrExplMobile == null ? 0 : attrExplMobile.hashCode();
        result = 31 * result + (attrImage == null ? 0 : attrImage.hashCode());
        return result;
    }

}
