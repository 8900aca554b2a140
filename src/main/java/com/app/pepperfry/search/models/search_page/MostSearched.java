/*
 * Groups a heading with the list of Categorise sections read from "categorise" and "heading";
 * hashCode and toString reach down through each Categorise into its SubCat entries.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class MostSearched {
    @SerializedName(value = "categorise")
    private List<Categorise> categorise;
    @SerializedName(value = "heading")
    private String heading;


    public final List<Categorise> getCategorise() {
        return categorise;
    }

    public final String getHeading() {
        return heading;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MostSearched)) {
            return false;
        }
        MostSearched mostSearched = (MostSearched) obj;
        if (!b.f(this.categorise, mostSearched.categorise)) {
            return false;
        }
        if (!b.f(this.heading, mostSearched.heading)) {
            return false;
        }
        return true;
    }

    /**
     * Here the list is the part multiplied by 31, unlike Categorise: an empty list (1) and heading
     * "a" (97) give 31 + 97 = 128, and a null field throws.
     */
    public final int hashCode() {
        return this.heading.hashCode() + (this.categorise.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MostSearched(categorise=");
        sb2.append(this.categorise);
        sb2.append(", heading=");
        return sb2.append(this.heading).append(')').toString();
    }
}
