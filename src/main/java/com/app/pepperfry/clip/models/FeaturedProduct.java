/*
 * Holds one featured-product entry, read from JSON: label, link, colour code, type, key, image and
 * position. Only label has a getter here, while equals, hashCode and toString use all seven
 * fields.
 */
package com.app.pepperfry.clip.models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class FeaturedProduct {
    @SerializedName("label")
    private String label;
    @SerializedName("url")
    private String url;
    /**
     * The Java field is named color but is read from the JSON key color_code.
     */
    @SerializedName("color_code")
    private String color;
    @SerializedName("type")
    private String type;
    @SerializedName("key")
    private String key;
    @SerializedName("image")
    private String image;
    /**
     * Position is kept as text, so "1" and "01" count as different values and hash differently.
     */
    @SerializedName("position")
    private String position;

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeaturedProduct(label=");
        sb.append((Object) this.label);
        sb.append(", url=");
        sb.append((Object) this.url);
        sb.append(", color=");
        sb.append((Object) this.color);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", key=");
        sb.append((Object) this.key);
        sb.append(", image=");
        sb.append((Object) this.image);
        sb.append(", position=");
        return sb.append(this.position).append(')').toString();
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // i stays 0 when position is null, so a missing position adds nothing at the last step of
        // the fold.
        int i = 0;
        // label and url are folded first with a multiplier of 31; a null field adds 0.
        int hashCode = (((label == null ? 0 : label.hashCode()) * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31;
        String color = this.color;
        int hashCode2 = (((hashCode + (color == null ? 0 : color.hashCode())) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31;
        String key = this.key;
        int hashCode3 = (hashCode2 + (key == null ? 0 : key.hashCode())) * 31;
        String image = this.image;
        int hashCode4 = (hashCode3 + (image == null ? 0 : image.hashCode())) * 31;
        String position = this.position;
        if (position != null) {
            i = position.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedProduct)) {
            return false;
        }
        FeaturedProduct featuredProduct = (FeaturedProduct) obj;
        if (!b.f(this.label, featuredProduct.label)) {
            return false;
        }
        if (!b.f(this.url, featuredProduct.url)) {
            return false;
        }
        if (!b.f(this.color, featuredProduct.color)) {
            return false;
        }
        if (!b.f(this.type, featuredProduct.type)) {
            return false;
        }
        if (!b.f(this.key, featuredProduct.key)) {
            return false;
        }
        if (!b.f(this.image, featuredProduct.image)) {
            return false;
        }
        return b.f(this.position, featuredProduct.position);
    }
}
