package com.app.pepperfry.studio.models;

import com.google.gson.annotations.SerializedName;

/**
 * The studio that serves a pincode; its link opens outside the app.
 */
public final class PinCodeStudioModel {
    @SerializedName("studio")
    private Studio studio;

    public final Studio getStudio() {
        return studio;
    }

    public static final class Studio {
        @SerializedName("name")
        private String name;
        @SerializedName("link")
        private String link;

        public final String getName() {
            return name;
        }

        public final String getLink() {
            return link;
        }
    }
}
