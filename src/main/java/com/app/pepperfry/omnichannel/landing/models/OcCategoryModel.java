/*
 * Gson fills header and a list of CategoryItem objects; only getters are exposed.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * The modular-categories card: a heading and its category tiles.
 */
public final class OcCategoryModel {
    @SerializedName("header")
    private String header;
    @SerializedName("list")
    private List<CategoryItem> list;

    public final String getHeader() { return header; }

    public final List<CategoryItem> getList() { return list; }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof OcCategoryModel)) return false;
        OcCategoryModel that = (OcCategoryModel) other;
        // Two lists are equal when they have the same size and their items are equal pair by pair
        // through CategoryItem.equals; a null list equals only a null list.
        return Objects.equals(header, that.header) && Objects.equals(list, that.list);
    }

    @Override
    public int hashCode() {
        // Uses the list's hash, which combines the hashes of its items.
        return Objects.hash(header, list);
    }
}
