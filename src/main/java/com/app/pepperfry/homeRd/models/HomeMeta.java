/*
 * Carries the home page's category list of HamburgerItem entries with an optional numeric id,
 * mapped from the JSON keys id and categories. As a HomeSectionModel it reports that id as its
 * section type, or -1 when the id is null. The no-argument constructor starts with a null id and
 * an empty ArrayList. equals and hashCode use both fields, and getContentHash reuses hashCode.
 */
package com.app.pepperfry.homeRd.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class HomeMeta implements HomeSectionModel {

    private @SerializedName("id")
    Integer metaId;

    @SerializedName("categories")
    private List<HamburgerItem> categories;

    public HomeMeta(Integer metaId, List<HamburgerItem> categories) {
        this.metaId = metaId;
        this.categories = categories;
    }

    public HomeMeta() {
        // Uses an empty list rather than null, so getCategories on a fresh instance returns a list
        // unless the mapping replaces it.
        this(null, new ArrayList<>());
    }

    @Override
    public int getSectionTypeId() {
        // A null metaId yields -1, the same value HomeDealBlockModel's no-argument constructor
        // uses for its section type.
        return metaId != null ? metaId : -1;
    }

    @Override
    public int getContentHash() {
        return hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (this == other) {
            equal = true;
        } else if (!(other instanceof HomeMeta)) {
            equal = false;
        } else {
            HomeMeta that = (HomeMeta)other;
            if (!b.f(this.metaId, that.metaId)) {
                equal = false;
            } else if (!b.f(this.categories, that.categories)) {
                equal = false;
            } else {
                equal = true;
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // For id 5 and a null list the hash is 5*31 = 155; a null id counts as 0.
        int result = (this.metaId != null ? this.metaId : 0) * 31;
        List<HamburgerItem> categoryList = this.categories;
        return result + (categoryList != null ? categoryList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeMeta(id=" + this.metaId + ", categories=" + this.categories + ')';
    }

    public final List<HamburgerItem> getCategories() {
        return categories;
    }

    /**
     * Returns the boxed id, which may be null, whereas getSectionTypeId substitutes -1.
     */
    public Integer getId() {
        return metaId;
    }
}
