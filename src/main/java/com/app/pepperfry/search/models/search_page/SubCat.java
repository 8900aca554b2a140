/*
 * Describes one tile under a Categorise heading, with background colour, label, image and target
 * URL, all set by Gson from the named JSON keys. Getters exist for heading, image and newUrl only,
 * yet backgroundColor still takes part in equals, hashCode and toString.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;


public final class SubCat {
    @SerializedName(value = "background_color")
    private String backgroundColor;
    @SerializedName(value = "heading")
    private String heading;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "newUrl")
    private String newUrl;


    public final String getHeading() {
        return heading;
    }

    public final String getImage() {
        return image;
    }

    public final String getNewUrl() {
        return newUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubCat)) {
            return false;
        }
        SubCat subCat = (SubCat) obj;
        if (!b.f(this.backgroundColor, subCat.backgroundColor)) {
            return false;
        }
        if (!b.f(this.heading, subCat.heading)) {
            return false;
        }
        if (!b.f(this.image, subCat.image)) {
            return false;
        }
        if (!b.f(this.newUrl, subCat.newUrl)) {
            return false;
        }
        return true;
    }

    /**
     * backgroundColor and newUrl are dereferenced directly, so either being null makes this throw;
     * heading and image are passed to e.a together with the running total and 31 instead.
     */
    public final int hashCode() {
        return this.newUrl.hashCode() + androidx.room.util.e.a(this.image, androidx.room.util.e.a(this.heading, this.backgroundColor.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        // Labels follow the JSON key "background_color" rather than the field name.
        StringBuilder sb2 = new StringBuilder("SubCat(background_color=");
        sb2.append(this.backgroundColor);
        sb2.append(", heading=");
        sb2.append(this.heading);
        sb2.append(", image=");
        sb2.append(this.image);
        sb2.append(", newUrl=");
        return sb2.append(this.newUrl).append(')').toString();
    }
}
