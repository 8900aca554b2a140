/*
 * Holds an image and a tse value for a product highlight, mapped from the image and tse JSON keys,
 * with equality and hashing based on both.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * Highlights
 *
 * @property image image
 * @property tseValue tse value
 */
public final class Highlights {

    @SerializedName("image")
    private final String image = null;

    @SerializedName("tse")
    private final String tseValue = null;

    public String getImage() {
        return image;
    }

    public String getTseValue() {
        return tseValue;
    }

    @Override
    public String toString() {
        return "Highlights(image=" + image + ", tse=" + tseValue + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Highlights)) return false;

        Highlights highlights = (Highlights) obj;

        if (!b.f(image, highlights.image)) return false;
        return b.f(tseValue, highlights.tseValue);
    }

    @Override
    public int hashCode() {
        // The hash is the image hash times 31 plus the tseValue hash, with nulls counting as 0.
        int result = image == null ? 0 : image.hashCode();
        result = 31 * result + (tseValue == null ? 0 : tseValue.hashCode());
        return result;
    }

}
