/*
 * Holds two strings, heading and content, bound from JSON keys of the same names. Both start null
 * and nothing in the class assigns them again. toString, hashCode and equals all use heading
 * first, then content.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents the model to be used in building a modal for app
 */
public final class ModalModel {
    @SerializedName("heading")
    private final String heading = null;

    @SerializedName("content")
    private final String content = null;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Modal(heading=");
        sb.append(heading + ", ");
        sb.append("content="+content+')');
        return sb.toString();
    }

    public int hashCode() {
        // Order matters: heading null with content "a" gives 0*31+97 = 97, while the reverse gives
        // 97*31+0 = 3007.
        return ((heading ==null) ? 0 : heading.hashCode()) * 31 + ((content == null) ? 0 : content.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModalModel)) {
            return false;
        }
        ModalModel modalModel = (ModalModel) other;
        // The first field for which b.f returns false ends the comparison.
        if (!b.f(heading, modalModel.heading)) {
            return false;
        }
        if (!b.f(content, modalModel.content)) {
            return false;
        }
        return true;
    }
}
