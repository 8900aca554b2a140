/*
 * Holds the category list read from a JSON categories key, with value equality over that list.
 */
package com.app.pepperfry.categories.model;

import com.app.pepperfry.home.hamburger.model.HamburgerItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CategoriesData {
    @SerializedName("categories")
    private ArrayList<HamburgerItem> categories;

    /**
     * Starts with an empty list, so when the key is absent from the parsed JSON, getCategories
     * returns an empty list rather than null.
     */
    public CategoriesData() {
        ArrayList<HamburgerItem> list = new ArrayList<>();
        this.categories = list;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CategoriesData(categories=").append(this.categories).append(')').toString();
    }

    /**
     * Returns the held list itself, so callers that modify it change this object.
     */
    public final ArrayList<HamburgerItem> getCategories() {
        return this.categories;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoriesData)) {
            return false;
        }
        CategoriesData categoriesData = (CategoriesData) obj;
        return ch.qos.logback.core.pattern.util.b.f(this.categories, categoriesData.categories);
    }

    @Override
    public final int hashCode() {
        return this.categories.hashCode();
    }
}
