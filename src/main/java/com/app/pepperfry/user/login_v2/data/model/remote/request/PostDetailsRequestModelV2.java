/*
 * Holds the email, mobile and name sent as a post-details request body, with SerializedName
 * setting each JSON key. mobile_country is fixed inside the constructor rather than passed in, so
 * only the other three fields vary between instances. equals and hashCode compare and fold all
 * four fields in declaration order.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.request;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class PostDetailsRequestModelV2 {

    @SerializedName("email")
    private final String email;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("mobile_country")
    private final String mobileCountry;

    @SerializedName("name")
    private final String name;

    /**
     * The parameter order is email, mobile, name, all String. A swapped pair still compiles and
     * sends the wrong value under each key.
     */
    public PostDetailsRequestModelV2(final String email, final String mobile, final String name) {
        this.email = email;
        this.mobile = mobile;
        mobileCountry = "+91";
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return "PostDetailsRequestModelV2(email=" + email + ", mobile=" + mobile + ", mobileCountry=" + mobileCountry + ", name=" + name + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostDetailsRequestModelV2)) {
            return false;
        }

        final PostDetailsRequestModelV2 otherModel = (PostDetailsRequestModelV2) other;
        if (!b.f(email, otherModel.email)) {
            return false;
        }

        if (!b.f(mobile, otherModel.mobile)) {
            return false;
        }

        if (!b.f(mobileCountry, otherModel.mobileCountry)) {
            return false;
        }

        return b.f(name, otherModel.name);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, so a field's position changes
        // its weight. Reordering these blocks changes every hash, and a null field adds 0.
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
        hashCode *= 31;

        if (name != null) {
            hashCode += name.hashCode();
        }

        return hashCode;
    }
}
