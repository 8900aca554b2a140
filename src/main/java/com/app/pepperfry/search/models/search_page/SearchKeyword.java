/*
 * Describes one trending search entry with a label, a target URL, a background colour and an
 * opacity, read by Gson from the keys below or built in code from just a heading and URL. equals
 * compares the four fields in declaration order, and toString prints the JSON key
 * "background_color" as its first label.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class SearchKeyword {
    @SerializedName(value = "background_color")
    private final String backgroundColor;
    @SerializedName(value = "heading")
    private final String heading;
    @SerializedName(value = "newUrl")
    private final String newUrl;
    @SerializedName(value = "opacity")
    private final float opacity;


    /**
     * Locally built keywords get an empty background colour and full opacity 1.0F, so hashCode's
     * direct call on backgroundColor always has a value here; heading and newUrl are stored as
     * given.
     */
    public SearchKeyword(String heading, String newUrl) {
        b.m(heading, "heading");
        b.m(newUrl, "newUrl");
        this.backgroundColor = "";
        this.heading = heading;
        this.newUrl = newUrl;
        this.opacity = 1.0F;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getHeading() {
        return this.heading;
    }

    public final String getNewUrl() {
        return this.newUrl;
    }

    public final float getOpacity() {
        return this.opacity;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SearchKeyword(background_color=");
        sb2.append(this.backgroundColor);
        sb2.append(", heading=");
        sb2.append(this.heading);
        sb2.append(", newUrl=");
        sb2.append(this.newUrl);
        sb2.append(", opacity=");
        sb2.append(this.opacity);
        sb2.append(')');
        return sb2.toString();
    }

    /**
     * backgroundColor is dereferenced, so a null colour throws; the opacity adds its raw bit
     * pattern, so 1.0F contributes 1065353216 (0x3F800000).
     */
    public final int hashCode() {
        return Float.floatToIntBits(this.opacity) + androidx.room.util.e.a(this.newUrl, androidx.room.util.e.a(this.heading, this.backgroundColor.hashCode() * 31, 31), 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchKeyword)) {
            return false;
        }
        SearchKeyword searchKeyword = (SearchKeyword) obj;
        if (!b.f(this.backgroundColor, searchKeyword.backgroundColor)) {
            return false;
        }
        if (!b.f(this.heading, searchKeyword.heading)) {
            return false;
        }
        if (!b.f(this.newUrl, searchKeyword.newUrl)) {
            return false;
        }
        if (!b.f(this.opacity, searchKeyword.opacity)) {
            return false;
        }
        return true;
    }
}
