/*
 * Holds the brand block of a product-details response as three values bound from JSON keys. The
 * values are read through getters, and equals, hashCode and toString each handle them field by
 * field. Apart from the null initialisers, nothing in the class assigns the fields, so any
 * non-null value comes from reflective binding under the @SerializedName keys.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StyleguruData {

    @SerializedName("brand_image")
    private final String brandImage = null;

    @SerializedName("description")
    private final String description = null;

    @SerializedName("inhouse_brand_content")
    private final ArrayList<InhouseBrandContent> inHouseBrandContent = null;

    public final String getBrandImage() {
        return brandImage;
    }

    public final String getDescription() {
        return description;
    }

    public final ArrayList<InhouseBrandContent> getInHouseBrandContent() {
        return inHouseBrandContent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StyleguruData(brandImage=");
        sb.append((Object) brandImage);
        sb.append(", description=");
        sb.append((Object) description);
        sb.append(", inHouseBrandContent=");
        return sb.append(inHouseBrandContent).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StyleguruData)) {
            return false;
        }

        StyleguruData styleguruData = (StyleguruData) other;
        // Each field pair goes through b.f in declaration order, and the first pair for which it
        // returns false ends the comparison with false.
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.brandImage, (Object) styleguruData.brandImage)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.description, (Object) styleguruData.description)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.inHouseBrandContent, (Object) styleguruData.inHouseBrandContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String brandImage = this.brandImage;
        int i = 0;
        // A null field counts as 0, and each earlier term is multiplied by 31 before the next is
        // added. Example: brandImage "a" (hash 97) with the rest null gives (97*31 + 0)*31 + 0 =
        // 93217. An all-null instance gives 0.
        int result = (brandImage != null ? brandImage.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        ArrayList<InhouseBrandContent> inHouseBrandContent = this.inHouseBrandContent;
        if (inHouseBrandContent != null) {
            i = inHouseBrandContent.hashCode();
        }
        return result + i;
    }
}
