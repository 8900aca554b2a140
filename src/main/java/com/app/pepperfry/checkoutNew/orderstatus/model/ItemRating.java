/*
 * Holds a rating prompt read from JSON: a heading plus a map of sub-labels, bound to the keys
 * heading and sub_labels, with value equality over both fields.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ItemRating {

    @SerializedName("heading")
    private final String heading = null;

    @SerializedName("sub_labels")
    private final Map<String,String> subLabels = null;

    @Override
    public String toString() {
        return "ItemRating(heading=" + heading + ", labels=" + subLabels + ')';
    }

    public Map<String, String> getSubLabels() {
        return subLabels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemRating)) return false;

        ItemRating itemRating = (ItemRating) other;

        if (!b.f(heading, itemRating.heading)) return false;
        if (!b.f(subLabels, itemRating.subLabels)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null counts as 0 for either field. For example, heading "a" (hash 97) with null
        // subLabels gives 97 * 31 + 0 = 3007.
        int result = heading == null ? 0 : heading.hashCode();
        result = 31 * result + (subLabels == null ? 0 : subLabels.hashCode());
        return result;
    }
}
