/*
 * Holds a banner's nested content: an active flag and five strings bound to device-named JSON
 * keys, with only getMobile exposing a value. equals, hashCode and toString cover all six fields
 * in declaration order. BannerModel folds this hashCode and toString into its own.
 */
package com.app.pepperfry.vip.models.banner;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ContentJSON {
    /**
     * A boxed Boolean, so null, true and false are distinct; the constructor sets FALSE.
     */
    @SerializedName("active_status")
    private final Boolean activeStatus;
    @SerializedName("desktop")
    private final String desktop;
    @SerializedName("large")
    private final String large;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("tablet_ls")
    private final String tabletLs;
    @SerializedName("tablet_pt")
    private final String tabletPt;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentJSON)) {
            return false;
        } else {
            ContentJSON that = (ContentJSON)other;
            // Fields are passed to b.f in declaration order, and the first mismatch returns false.
            if (!b.f(this.activeStatus, that.activeStatus)) {
                return false;
            } else if (!b.f(this.desktop, that.desktop)) {
                return false;
            } else if (!b.f(this.large, that.large)) {
                return false;
            } else if (!b.f(this.mobile, that.mobile)) {
                return false;
            } else if (!b.f(this.tabletLs, that.tabletLs)) {
                return false;
            } else if (!b.f(this.tabletPt, that.tabletPt)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds all six fields, multiplying by 31 between them, with null counting as 0. For a
        // default instance, activeStatus FALSE gives 1237 and the five null strings add 0, so the
        // result is 1237 multiplied by 31 five times, wrapping in int.
        Boolean flag = this.activeStatus;
        int result;
        if (flag == null) {
            result = 0;
        } else {
            result = flag.hashCode();
        }

        int hash = result * 31;
        String text = this.desktop;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.large;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.mobile;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.tabletLs;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        hash = (hash + result) * 31;
        text = this.tabletPt;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        // The last field is added through result itself rather than a separate variable; result
        // was just set from tabletPt, so the sum is the same.
        return hash + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentJSON(activeStatus=");
        builder = builder.append(this.activeStatus);
        builder.append(", desktop=");
        builder = builder.append(this.desktop);
        builder.append(", large=");
        builder = builder.append(this.large);
        builder.append(", mobile=");
        builder = builder.append(this.mobile);
        builder.append(", tabletLs=");
        builder = builder.append(this.tabletLs);
        builder.append(", tabletPt=");
        // The closing parenthesis follows tabletPt, giving for example
        // ContentJSON(activeStatus=false, desktop=null, ..., tabletPt=null).
        return builder.append(this.tabletPt).append(')').toString();
    }

    /**
     * Only activeStatus gets a non-null default; all five strings start null.
     */
    public ContentJSON() {
        Boolean defaultFlag = Boolean.FALSE;
        this.activeStatus = defaultFlag;
        this.desktop = null;
        this.large = null;
        this.mobile = null;
        this.tabletLs = null;
        this.tabletPt = null;
    }

    /**
     * Returns null for a default instance, or when Gson found no mobile key to bind.
     */
    public final String getMobile() {
        return this.mobile;
    }
}
