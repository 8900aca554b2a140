/*
 * Gson fills one brand card of a selection page from its JSON keys. Each getter returns its field
 * as stored, except the thumbnail getter.
 */
package com.app.pepperfry.selection_pages.model;

import com.google.gson.annotations.SerializedName;

public final class BrandItem {
    @SerializedName("name")
    private String name;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl = "";
    @SerializedName("min_price")
    private String minPrice;
    @SerializedName("traits_style")
    private String traitsStyle;
    @SerializedName("material_value")
    private String materialValue;

    public final String getName() { return name; }

    /**
     * The field starts as "" but is null when the JSON carries null for thumbnail_url, so the
     * getter returns "" in that case too.
     */
    public final String getThumbnailUrl() { return thumbnailUrl == null ? "" : thumbnailUrl; }

    public final String getMinPrice() { return minPrice; }

    public final String getTraitsStyle() { return traitsStyle; }

    public final String getMaterialValue() { return materialValue; }
}
