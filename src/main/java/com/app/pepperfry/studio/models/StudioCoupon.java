package com.app.pepperfry.studio.models;

import com.google.gson.annotations.SerializedName;

/**
 * A studio coupon; its link opens in a web view.
 */
public final class StudioCoupon {
    @SerializedName("link")
    private Link link;

    public final Link getLink() {
        return link;
    }

    public static final class Link {
        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return url;
        }
    }
}
