/*
 * Wraps the single mobile string read from the JSON key "mobile"; equality, hash and printout all
 * depend only on that value.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class ClipBanner {

    @SerializedName("mobile")
    private String mobile = null;

    public final String getMobile() {
        return mobile;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ClipBanner(" +
                "mobile=" + this.mobile + ')';
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ClipBanner))
            return false;
        ClipBanner clipBanner = (ClipBanner) o;
        if (!ch.qos.logback.core.pattern.util.b.f(this.mobile, clipBanner.mobile))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        java.lang.String str = this.mobile;
        // A null mobile hashes to 0, matching equals, which treats two null values alike.
        return str == null ? 0 : str.hashCode();
    }

}
