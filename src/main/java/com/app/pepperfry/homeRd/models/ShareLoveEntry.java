/*
 * Holds one slide's image url, title and link, read by Gson from image, title and url. With no
 * equals override, two slides are equal only if they are the same object.
 */
package com.app.pepperfry.homeRd.models;

import com.google.gson.annotations.SerializedName;

/**
 * One slide of the share-the-love carousel.
 */
public final class ShareLoveEntry {

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public final String getImageUrl() { return imageUrl; }

    public final String getTitle() { return title; }

    public final String getUrl() { return url; }
}
