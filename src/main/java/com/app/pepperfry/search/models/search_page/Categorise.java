/*
 * Describes one heading with its list of SubCat entries, both filled by Gson from "heading" and
 * "sub_cat_list" since the class has no setters. hashCode and toString pass down into each SubCat,
 * so a change in any tile changes this object's hash and text.
 */
package com.app.pepperfry.search.models.search_page;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Categorise {
    @SerializedName(value = "heading")
    private String heading;
    @SerializedName(value = "sub_cat_list")
    private List<SubCat> subCatList;


    public final String getHeading() {
        return heading;
    }

    public final List<SubCat> getSubCatList() {
        return subCatList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Categorise)) {
            return false;
        }
        Categorise categorise = (Categorise) obj;
        if (!b.f(this.heading, categorise.heading)) {
            return false;
        }
        if (!b.f(this.subCatList, categorise.subCatList)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are dereferenced, so a null heading or list throws; heading "a" (97) with an
     * empty list (1) gives 97 × 31 + 1 = 3008.
     */
    public final int hashCode() {
        return this.subCatList.hashCode() + (this.heading.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Categorise(heading=");
        sb2.append(this.heading);
        sb2.append(", sub_cat_list=");
        return sb2.append(this.subCatList).append(')').toString();
    }
}
