/*
 * A home section that Gson reads from section_type_id and items, holding the share-the-love
 * slides. Equality and the content hash both depend on the type id and the slide list. Because the
 * slides have no equals of their own, the list comparison only matches identical slide objects.
 */
package com.app.pepperfry.homeRd.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Home section holding the share-the-love carousel entries.
 */
public final class HomeShareLoveItem implements HomeSectionModel {

    @SerializedName("section_type_id")
    private int sectionTypeId;

    @SerializedName("items")
    private List<ShareLoveEntry> items;

    public final List<ShareLoveEntry> getItems() { return items; }

    @Override
    public int getSectionTypeId() { return sectionTypeId; }

    @Override
    public int getContentHash() { return hashCode(); }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeShareLoveItem)) return false;
        HomeShareLoveItem that = (HomeShareLoveItem) other;
        return sectionTypeId == that.sectionTypeId && Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() { return sectionTypeId * 31 + (items != null ? items.hashCode() : 0); }
}
