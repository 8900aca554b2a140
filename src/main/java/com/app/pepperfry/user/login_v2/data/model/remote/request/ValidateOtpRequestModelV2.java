/*
 * Holds the OTP together with the email, mobile and country it was sent for, as a validate-OTP
 * request body keyed by SerializedName. All four fields are final and set by the constructor.
 * equals checks them in the order otp, email, mobile, mobileCountry, and hashCode folds them in
 * the same order.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ValidateOtpRequestModelV2 {

    @SerializedName("otp")
    private final String otp;

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("mobile_country")
    private final String mobileCountry;

    /**
     * The number parameter is stored in mobile and serialized under the key mobile. The argument
     * order is otp, email, number, mobileCountry.
     */
    public ValidateOtpRequestModelV2(final String otp, final String email, final String number, final String mobileCountry) {
        this.otp = otp;
        this.email = email;
        this.mobile = number;
        this.mobileCountry = mobileCountry;
    }

    @NonNull
    @Override
    public String toString() {
        return "ValidateOtpRequestModelV2(otp=" + otp + ", email=" + email + ", mobile=" + mobile + ", mobileCountry=" + mobileCountry + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ValidateOtpRequestModelV2)) {
            return false;
        }

        final ValidateOtpRequestModelV2 otherModel = (ValidateOtpRequestModelV2) other;
        if (!b.f(otp, otherModel.otp)) {
            return false;
        }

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
        // otp seeds the hash and is multiplied by 31 three times, so it carries the largest
        // weight. The later fields each add 0 when null.
        int hashCode = otp.hashCode();
        hashCode *= 31;

        if (email != null) {
            hashCode += email.hashCode();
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
