/*
 * Gson fills the three private fields from title, url and image; the class exposes only getters.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A titled link with an optional image: meta-list tiles, "show more" and form buttons.
 */
public final class CategoryItem {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("image")
    private String imageUrl;

    public final String getTitle() { return title; }

    public final String getUrl() { return url; }

    public final String getImageUrl() { return imageUrl; }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null. Each field is compared null-safely, so two items with all
        // fields null are equal.
        if (!(other instanceof CategoryItem)) return false;
        CategoryItem that = (CategoryItem) other;
        return Objects.equals(title, that.title) && Objects.equals(url, that.url) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(title, url, imageUrl);
    }
}
