/*
 * Holds one banner's title, link and image url as Gson reads them from the JSON keys title, url
 * and image_url, or as the constructor sets them. Equality and hashing both use all three values,
 * so two banners with the same texts count as equal, and no toString is defined.
 */
package com.app.pepperfry.home.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A tappable home banner or icon: its image, title and the link it opens.
 */
public final class HomeBanner {
    /**
     * The title and url fields are public and writable, so changing either one after the banner is
     * stored in a HashSet or used as a HashMap key changes its hash code.
     */
    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    @SerializedName("image_url")
    private String imageUrl;

    public HomeBanner(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public final String getTitle() { return title; }

    public final String getUrl() { return url; }

    public final String getImageUrl() { return imageUrl; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeBanner)) return false;
        HomeBanner that = (HomeBanner) other;
        return Objects.equals(title, that.title) && Objects.equals(url, that.url) && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() { return Objects.hash(title, url, imageUrl); }
}
