/*
 * A header text plus a list of HomeBanner icons that Gson reads from the keys header and icons.
 * getBanners and getIcons expose the same list, and equals and hashCode compare the header and
 * then the list.
 */
package com.app.pepperfry.home.main.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SocialModel {
    @SerializedName(value = "header")
    private String header;
    @SerializedName(value = "icons")
    private List<HomeBanner> iconModelList;

    public String toString() {
        return "SocialModel(header=" + this.header + ", iconModelList=" + this.iconModelList + ')';
    }

    public final String getHeader() {
        return this.header;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through either getter are
     * visible in this model.
     */
    public final List<HomeBanner> getBanners() {
        return getIcons();
    }

    public final List<HomeBanner> getIcons() {
        return this.iconModelList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialModel)) {
            return false;
        }
        SocialModel socialModel = (SocialModel) obj;
        if (!b.f(this.header, socialModel.header)) {
            return false;
        }
        // List equality compares elements in order, so the result also depends on HomeBanner's own
        // equals.
        if (!b.f(this.iconModelList, socialModel.iconModelList)) {
            return false;
        }
        return true;
    }

    /**
     * List.hashCode combines element hashes, so the result depends on HomeBanner's hashCode; a
     * null list adds 0. For example, a null header with a null list gives 0.
     */
    public int hashCode() {
        int i;
        String str = this.header;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        i *= 31;
        List<HomeBanner> list = this.iconModelList;
        if (list != null) {
            i2 = list.hashCode();
        }
        return i + i2;
    }

}
