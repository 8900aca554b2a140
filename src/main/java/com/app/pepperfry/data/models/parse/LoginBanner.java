/*
 * Holds a login banner's image and the url it opens, parsed from JSON, with equals() and
 * hashCode() based on the values of both fields.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class LoginBanner {
    @SerializedName("image") private String image;
    @SerializedName("target_url") private String targetUrl;

    @Override
    public String toString() {
        return "LoginBanner(image=" + image + ", targetUrl=" + targetUrl + ')';
    }

    public String getImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginBanner)) {
            return false;
        }

        LoginBanner that = (LoginBanner) o;

        // b.f decides each pair, and a rejection of image ends the check before targetUrl is
        // looked at.
        if (!ch.qos.logback.core.pattern.util.b.f(image, that.image)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(targetUrl, that.targetUrl);
    }

    @Override
    public int hashCode() {
        // Worked case: image "a" (hash 97) and targetUrl "b" (hash 98) give 31*97+98 = 3105. A
        // null field counts as 0.
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (targetUrl != null ? targetUrl.hashCode() : 0);
        return result;
    }
}
