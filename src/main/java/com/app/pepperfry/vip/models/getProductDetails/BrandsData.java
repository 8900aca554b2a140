/*
 * Holds a brand's name, link and nested StyleguruData, read from the JSON keys named in
 * @SerializedName, with toString, equals and hashCode built from all three fields.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Brands Data
 *
 * @property brandName name of the brand
 * @property brandUrl url of the brand
 * @property styleGuruData data inside styleguru of the brand
 */
public final class BrandsData {

    /**
     * No constructor or setter assigns these final fields, so every getter returns null unless
     * Gson fills them by reflection from the brand_name, brand_url and styleguru_data keys.
     */
    @SerializedName("brand_name")
    private final String brandName = null;

    @SerializedName("brand_url")
    private final String brandUrl = null;

    @SerializedName("styleguru_data")
    private final StyleguruData styleGuruData = null;

    public String getBrandName() {
        return this.brandName;
    }

    public String getBrandUrl() {
        return this.brandUrl;
    }

    public StyleguruData getStyleGuruData() {
        return this.styleGuruData;
    }

    @Override
    public String toString() {
        return "BrandsData(brandName=" + brandName + ", brandUrl=" + brandUrl + ", styleGuruData=" + styleGuruData + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BrandsData)) return false;

        BrandsData brandsData = (BrandsData) obj;

        // Fields are compared in declaration order, and the method returns false at the first pair
        // that b.f rejects.
        if (!b.f(brandName, brandsData.brandName)) return false;
        if (!b.f(brandUrl, brandsData.brandUrl)) return false;
        return b.f(styleGuruData, brandsData.styleGuruData);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0, so with all three null the hash is 0. With only brandName set,
        // to a string whose hash is h, the result is h*31*31 = 961h.
        int result = brandName == null ? 0 : brandName.hashCode();
        result = 31 * result + (brandUrl == null ? 0 : brandUrl.hashCode());
        result = 31 * result + (styleGuruData == null ? 0 : styleGuruData.hashCode());
        return result;
    }

}
