/*
 * One card of the frequently viewed block, filled by Gson from the image, sub_heading and url
 * keys; a key absent from the JSON leaves its field null. equals and hashCode cover all three
 * fields. getUrl lets the item be passed wherever a UrlProvider is expected.
 */
package com.app.pepperfry.recentlyviewed.model;

import com.app.pepperfry.recentlyviewed.contract.UrlProvider;
import com.google.gson.annotations.SerializedName;

public final class FrequentItemModel implements UrlProvider {
    @SerializedName("image")
    private String image;


    @SerializedName("sub_heading")
    private String subHeading;


    @SerializedName("url")
    private String url;


    @Override
    public String getUrl() {
        return url;
    }


    @Override
    public String toString() {
        return "FrequentItemModel(image=" + image + ", subHeading=" + subHeading + ", url=" + url + ')';
    }

    public String getImage() {
        return image;
    }

    public String getSubHeading() {
        return subHeading;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FrequentItemModel)) return false;
        FrequentItemModel that = (FrequentItemModel) other;
        if (!ch.qos.logback.core.pattern.util.b.f(image, that.image)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(subHeading, that.subHeading)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(url, that.url)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
        // only url set to a string of hash h, the result is 31·(31·0+0)+h = h.
        int result = image == null ? 0 : image.hashCode();
        result = 31 * result + (subHeading == null ? 0 : subHeading.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }
}
