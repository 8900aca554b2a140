/*
 * Holds one text-and-icon entry that Gson fills from the "text" and "icon" JSON keys. toString,
 * equals and hashCode are value-based over both fields.
 */
package com.app.pepperfry.giftcard.model;

import com.google.gson.annotations.SerializedName;

public final class BodyModel {
    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;

    public final String toString() {
        StringBuilder sb = new StringBuilder("BodyModel(text=");
        sb.append(this.text);
        sb.append(", icon=");
        return sb.append(this.icon).append(')').toString();
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Text is checked first and then icon, and a failed check on either returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyModel)) {
            return false;
        }
        BodyModel bodyModel = (BodyModel) obj;
        if (!ch.qos.logback.core.pattern.util.b.f(this.text, bodyModel.text)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.icon, bodyModel.icon);
    }

    /**
     * Computes 31*h(text)+h(icon), with null counting as 0. For text "a" and no icon that is 97*31
     * = 3007.
     */
    public final int hashCode() {
        String str = this.text;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.icon;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
