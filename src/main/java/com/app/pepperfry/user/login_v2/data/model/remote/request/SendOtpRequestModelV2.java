/*
 * Carries the mobile, country code and email sent as a send-OTP request body, each keyed by
 * SerializedName. Unlike the link and post-details requests, the country here comes from the
 * caller, so instances can differ by it. equals and hashCode cover all three fields in the order
 * mobile, mobileCountry, email.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class SendOtpRequestModelV2 {

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("mobile_country")
    private final String mobileCountry;

    @SerializedName("email")
    private final String email;

    /**
     * All parameters are String, in the order mobile, mobileCountry, email.
     * ValidateOtpRequestModelV2 takes a different order, so arguments cannot be carried over
     * between the two calls unchanged.
     */
    public SendOtpRequestModelV2(final String mobile, final String mobileCountry, final String email) {
        this.mobile = mobile;
        this.mobileCountry = mobileCountry;
        this.email = email;
    }

    @NonNull
    @Override
    public String toString() {
        return "SendOtpRequestModelV2(mobile=" + mobile + ", mobileCountry=" + mobileCountry + ", email=" + email + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SendOtpRequestModelV2)) {
            return false;
        }

        final SendOtpRequestModelV2 otherModel = (SendOtpRequestModelV2) other;
        if (!b.f(mobile, otherModel.mobile)) {
            return false;
        }

        if (!b.f(mobileCountry, otherModel.mobileCountry)) {
            return false;
        }

        return b.f(email, otherModel.email);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        if (mobile != null) {
            hashCode = mobile.hashCode();
        }
        hashCode *= 31;

        if (mobileCountry != null) {
            hashCode += mobileCountry.hashCode();
        }
        hashCode *= 31;

        if (email != null) {
            hashCode += email.hashCode();
        }

        return hashCode;
    }
}
