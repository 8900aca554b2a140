/*
 * Shipping text plus an image URL read from JSON, with no getters shown; equality, hash and
 * printout use both fields.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class ShipsInModel {
    @SerializedName("text")
    private String text = null;

    @SerializedName("image_url")
    private String imageUrl = null;

    public java.lang.String toString() {
        return "ShipsInModel(text=" + this.text + ", imageUrl=" + this.imageUrl + ')';
    }

    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof com.app.pepperfry.clip.models.ShipsInModel))
            return false;
        com.app.pepperfry.clip.models.ShipsInModel shipsInModel = (com.app.pepperfry.clip.models.ShipsInModel) o;
        if (!ch.qos.logback.core.pattern.util.b.f(this.text, shipsInModel.text))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.imageUrl, shipsInModel.imageUrl))
            return false;
        return true;
    }

    public int hashCode() {
        java.lang.String str = this.text;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        java.lang.String str2 = this.imageUrl;
        // A null text makes the result just the imageUrl hash, and a null imageUrl makes it the
        // text hash times 31, so the two fields never cancel in a simple way.
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }
}
