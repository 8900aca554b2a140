/*
 * Gson reads one promo tile of a selection page into this class: an image link and two possible
 * destinations. Equality and hashing cover all three fields, so two tiles with the same links are
 * equal and hash alike.
 */
package com.app.pepperfry.selection_pages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A promo tile: its image, and where a tap leads (target_url on selection pages, url elsewhere).
 */
public final class PromoBannerModel {
    @SerializedName("image_url")
    private String imageUrl = "";
    @SerializedName("url")
    private String url;
    @SerializedName("target_url")
    private String targetUrl;

    public final String getImageUrl() {
        // A JSON null for image_url leaves the field null despite its "" start, and the getter
        // turns that back into "".
        return imageUrl == null ? "" : imageUrl;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PromoBannerModel)) return false;
        PromoBannerModel that = (PromoBannerModel) other;
        return Objects.equals(imageUrl, that.imageUrl) && Objects.equals(url, that.url) && Objects.equals(targetUrl, that.targetUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so tiles that are equal always get
        // the same hash.
        return Objects.hash(imageUrl, url, targetUrl);
    }
}
