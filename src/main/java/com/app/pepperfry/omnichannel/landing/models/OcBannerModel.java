/*
 * Gson fills label and url into private fields; only getters are exposed.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The sticky "book a consultation" bar: its label and the form it opens.
 */
public final class OcBannerModel {
    @SerializedName("label")
    private String label;
    @SerializedName("url")
    private String url;

    public final String getLabel() { return label; }

    public final String getUrl() { return url; }

    @Override
    public boolean equals(Object other) {
        // instanceof rejects null; label and url are compared null-safely.
        if (!(other instanceof OcBannerModel)) return false;
        OcBannerModel that = (OcBannerModel) other;
        return Objects.equals(label, that.label) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals.
        return Objects.hash(label, url);
    }
}
