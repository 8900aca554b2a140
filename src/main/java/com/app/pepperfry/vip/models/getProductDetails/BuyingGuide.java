/*
 * Pairs a buying-guide title with its link, filled from the title and url JSON keys, and bases
 * equality and hashing on both.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Holding info about the buying guide
 *
 * @property title title about buying guide
 * @property url url for buying guide
 */
public final class BuyingGuide {

    /**
     * These fields are not final, but nothing here assigns them, so both stay null unless
     * deserialization fills them.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "BuyingGuide(title=" + title + ", url=" + url + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BuyingGuide)) return false;

        BuyingGuide buyingGuide = (BuyingGuide) obj;

        if (!b.f(title, buyingGuide.title)) return false;
        return b.f(url, buyingGuide.url);
    }

    @Override
    public int hashCode() {
        // The hash is the title hash times 31 plus the url hash, with a null counting as 0, so two
        // null fields give 0.
        int result = title == null ? 0 : title.hashCode();
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }
}
