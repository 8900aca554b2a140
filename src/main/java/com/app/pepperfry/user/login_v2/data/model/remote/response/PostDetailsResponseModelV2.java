/*
 * Receives the result of a post-details call from JSON: a message, four Boolean flags about
 * registration, login and an already existing email or mobile, a ProfileStatusResponseModelV2 and
 * a nested CustomerDataResponseModelV2. Fields are set only through reflective deserialization
 * keyed by SerializedName and read through getters, and absent keys stay null. equals and hashCode
 * walk the fields in toString order rather than declaration order. hashCode calls the nested
 * models' own hashCode, so its result also depends on those classes.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import androidx.annotation.NonNull;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class PostDetailsResponseModelV2 {

    @SerializedName("customer_data")
    private CustomerDataResponseModelV2 customerData;

    @SerializedName("message")
    private String message;

    @SerializedName("profile_status")
    private ProfileStatusResponseModelV2 profileStatus;

    /**
     * Boxed Boolean, so the value is null, not false, when the key is missing. Comparing with
     * Boolean.TRUE.equals avoids an unboxing NullPointerException.
     */
    @SerializedName("is_email_already_exist")
    private Boolean isEmailAlreadyExist;

    @SerializedName("is_login_status")
    private Boolean isLoginStatus;

    @SerializedName("is_mobile_already_exist")
    private Boolean isMobileAlreadyExist;

    @SerializedName("is_registration")
    private Boolean isRegistration;

    @NonNull
    @Override
    public String toString() {
        return "PostDetailsResponseModelV2(message=" + message + ", isRegistration=" + isRegistration + ", isLoginStatus=" + isLoginStatus + ", isEmailAlreadyExist=" + isEmailAlreadyExist
                + ", isMobileAlreadyExist=" + isMobileAlreadyExist + ", profileStatus=" + profileStatus + ", customerData=" + customerData + ')';
    }

    public final CustomerDataResponseModelV2 getCustomerData() {
        return customerData;
    }

    public final String getMessage() {
        return message;
    }

    public final ProfileStatusResponseModelV2 getProfileStatus() {
        return profileStatus;
    }

    public final Boolean getIsEmailAlreadyExist() {
        return isEmailAlreadyExist;
    }

    public final Boolean getIsLoginStatus() {
        return isLoginStatus;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PostDetailsResponseModelV2)) {
            return false;
        }

        final PostDetailsResponseModelV2 otherModel = (PostDetailsResponseModelV2) other;
        // The comparison order matches toString, not field declaration: message comes first and
        // customerData last. Each pair goes to b.f, and the first false ends the check.
        if (!b.f(message, otherModel.message)) {
            return false;
        }

        if (!b.f(isRegistration, otherModel.isRegistration)) {
            return false;
        }

        if (!b.f(isLoginStatus, otherModel.isLoginStatus)) {
            return false;
        }

        if (!b.f(isEmailAlreadyExist, otherModel.isEmailAlreadyExist)) {
            return false;
        }

        if (!b.f(isMobileAlreadyExist, otherModel.isMobileAlreadyExist)) {
            return false;
        }

        if (!b.f(profileStatus, otherModel.profileStatus)) {
            return false;
        }

        return b.f(customerData, otherModel.customerData);
    }

    public final Boolean getIsMobileAlreadyExist() {
        return isMobileAlreadyExist;
    }

    public final Boolean getIsRegistration() {
        return isRegistration;
    }

    @Override
    public int hashCode() {
        // Example: with only isRegistration true, 1231 is added and then multiplied by 31 five
        // more times. That gives 1231 * 28629151 = 35242484881, which wraps in int arithmetic to
        // 882746513.
        int hashCode = 0;
        if (message != null) {
            hashCode = message.hashCode();
        }
        hashCode *= 31;

        if (isRegistration != null) {
            hashCode += isRegistration.hashCode();
        }
        hashCode *= 31;

        if (isLoginStatus != null) {
            hashCode += isLoginStatus.hashCode();
        }
        hashCode *= 31;

        if (isEmailAlreadyExist != null) {
            hashCode += isEmailAlreadyExist.hashCode();
        }
        hashCode *= 31;

        if (isMobileAlreadyExist != null) {
            hashCode += isMobileAlreadyExist.hashCode();
        }
        hashCode *= 31;

        if (profileStatus != null) {
            hashCode += profileStatus.hashCode();
        }
        hashCode *= 31;

        // This step adds CustomerDataResponseModelV2.hashCode, which folds that class's twenty
        // fields, so any change there changes this hash.
        if (customerData != null) {
            hashCode += customerData.hashCode();
        }

        return hashCode;
    }
}
