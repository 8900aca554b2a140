/*
 * Carries the email and mobile values sent in a link request, with SerializedName fixing the JSON
 * keys. The only constructor takes just email and mobile and sets mobile_country itself, so every
 * instance carries the same country string. equals and hashCode cover all three fields.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class LinkMobileEmailRequestModelV2 {

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("mobile_country")
    private final String mobileCountry;

    public LinkMobileEmailRequestModelV2(final String email, final String mobile) {
        this.email = email;
        this.mobile = mobile;
        // Callers cannot choose the country, so equals and hashCode never tell two instances apart
        // by it.
        mobileCountry = "+91";
    }

    @NonNull
    @Override
    public String toString() {
        return "LinkMobileEmailRequestModelV2(email=" + email + ", mobile=" + mobile + ", mobileCountry=" + mobileCountry + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LinkMobileEmailRequestModelV2)) {
            return false;
        }

        final LinkMobileEmailRequestModelV2 otherModel = (LinkMobileEmailRequestModelV2) other;
        if (!b.f(email, otherModel.email)) {
            return false;
        }

        if (!b.f(mobile, otherModel.mobile)) {
            return false;
        }

        return b.f(mobileCountry, otherModel.mobileCountry);
    }

    @Override
    public int hashCode() {
        // Example: with email and mobile null, h goes 0, 0, 0, then adds "+91".hashCode() = 43139,
        // giving 43139.
        int hashCode = 0;
        if (email != null) {
            hashCode = email.hashCode();
        }
        hashCode *= 31;

        if (mobile != null) {
            hashCode += mobile.hashCode();
        }
        hashCode *= 31;

        if (mobileCountry != null) {
            hashCode += mobileCountry.hashCode();
        }

        return hashCode;
    }
}
