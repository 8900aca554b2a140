/*
 * Holds the top-level home response: the HomeDataItem list, category name and id, showcase id and
 * registration banners, each read from a JSON key. Every field is final, starts null and has only
 * a getter, so values come solely from the JSON mapping. Callers must handle null for any key the
 * response omits. equals and hashCode cover all five fields. Unlike the section models, this class
 * does not implement HomeSectionModel.
 */
package com.app.pepperfry.homeRd.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.BannerModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeMainResponseModel {

    /**
     * The list of section items; it stays null when the response has no data key.
     */
    @SerializedName("data")
    private final List<HomeDataItem> data = null;

    @SerializedName("categoryName")
    private final String categoryName = null;

    @SerializedName("categoryId")
    private final String categoryId = null;

    @SerializedName("showcase_id")
    private final String showcaseId = null;

    /**
     * Banner entries read from registration_banner, kept separate from the section list.
     */
    @SerializedName("registration_banner")
    private final List<BannerModel> registrationBanner = null;

    public final String getCategoryId() { return categoryId; }

    public final String getCategoryName() { return categoryName; }

    public final List<HomeDataItem> getData() { return data; }

    public final List<BannerModel> getRegistrationBanner() {
        return registrationBanner;
    }

    public final String getShowcaseId() { return showcaseId; }

    @Override
    public String toString() {
        return "HomeMainResponseModel(data=" + this.data + ", categoryName=" + this.categoryName + ", categoryId=" + this.categoryId + ", showcaseId=" + this.showcaseId + ", registrationBanner=" + this.registrationBanner + ')';
    }

    /**
     * Folds the five fields with multiplier 31, counting null as 0. If only categoryId is set,
     * with hash c, the result is c*31*31 = 961c.
     */
    @Override public int hashCode() {
        List<HomeDataItem> hd = this.data;
        int result = ((hd == null ? 0 : hd.hashCode()) * 31);
        String cn = this.categoryName;
        result = ((result + (cn == null ? 0 : cn.hashCode())) * 31);
        String ch = this.categoryId;
        result = ((result + (ch == null ? 0 : ch.hashCode())) * 31);
        String sh = this.showcaseId;
        result = ((result + (sh == null ? 0 : sh.hashCode())) * 31);
        List<BannerModel> bm = this.registrationBanner;
        result = result + (bm != null ? bm.hashCode() : 0);
        return result;
    }

    /**
     * Checks fields in the same order that hashCode folds them and stops at the first mismatch.
     */
    @Override public boolean equals( Object other) {
        boolean equal;
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeMainResponseModel)) {
                return false;
            } else {
                HomeMainResponseModel that = (HomeMainResponseModel) other;
                if (!b.f(this.data, that.data)) {
                    equal = false;
                } else if (!b.f(this.categoryName, that.categoryName)) {
                    equal = false;
                } else if (!b.f(this.categoryId, that.categoryId)) {
                    equal = false;
                } else if (!b.f(this.showcaseId, that.showcaseId)) {
                    equal = false;
                } else if (!b.f(this.registrationBanner, that.registrationBanner)) {
                    equal = false;
                } else {
                    equal = true;
                }

        return equal;
    }
    }
}
