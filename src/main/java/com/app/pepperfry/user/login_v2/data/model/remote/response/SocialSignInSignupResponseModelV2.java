/*
 * Models the reply to a social sign-in or sign-up call as Gson fills it from JSON. It combines
 * status flags, a nested profile status, the login mode and a nested customer-data object. All ten
 * fields are set only by deserialization and stay null when their key is absent, so every getter
 * can return null. equals, toString and hashCode each visit the fields in the same declaration
 * order, and hashCode calls the nested objects' own hashCode.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

public final class SocialSignInSignupResponseModelV2 {

    @SerializedName("message")
    private String message;

    @SerializedName("is_resend_hide")
    private Integer isResendHide;

    @SerializedName("is_last_try")
    private Integer isLastTry;

    @SerializedName("is_registration")
    private Boolean isRegistration;

    @SerializedName("is_login_status")
    private Boolean isLoginStatus;

    @SerializedName("is_email_already_exist")
    private Boolean isEmailAlreadyExist;

    @SerializedName("is_mobile_already_exist")
    private Boolean isMobileAlreadyExist;

    /**
     * This field is read from the JSON key "profileCheck", while the OTP validation reply reads
     * the same type from "profile_status". Gson matches on the annotation, not on the Java field
     * name, so renaming the field changes nothing on the wire, but editing the annotation changes
     * which key is read.
     */
    @SerializedName("profileCheck")
    private ProfileStatusResponseModelV2 profileStatus;

    @SerializedName("login_mode")
    private String loginMode;

    /**
     * This nested object is filled from the "customer_data" JSON object, and its own hashCode
     * feeds this class's hashCode.
     */
    @SerializedName("customer_data")
    private CustomerDataResponseModelV2 customerData;

    public final CustomerDataResponseModelV2 getCustomerData() {
        return customerData;
    }

    public final String getLoginMode() {
        return loginMode;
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

    /**
     * isLastTry is an Integer, like isResendHide, not a Boolean. Compare it against a value rather
     * than unboxing it, because an absent key yields null.
     */
    public final Integer getIsLastTry() {
        return isLastTry;
    }

    public final Boolean getIsLoginStatus() {
        return isLoginStatus;
    }

    public final Boolean getIsMobileAlreadyExist() {
        return isMobileAlreadyExist;
    }

    public final Boolean getIsRegistration() {
        return isRegistration;
    }

    public final Integer getIsResendHide() {
        return isResendHide;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SocialSignInSignupResponseModelV2(message=");
        // The nested models print through their own toString, so a single string shows the whole
        // nested structure.
        sb.append((Object) message);
        sb.append(", isResendHide=");
        sb.append(isResendHide);
        sb.append(", isLastTry=");
        sb.append(isLastTry);
        sb.append(", isRegistration=");
        sb.append(isRegistration);
        sb.append(", isLoginStatus=");
        sb.append(isLoginStatus);
        sb.append(", isEmailAlreadyExist=");
        sb.append(isEmailAlreadyExist);
        sb.append(", isMobileAlreadyExist=");
        sb.append(isMobileAlreadyExist);
        sb.append(", profileStatus=");
        sb.append(profileStatus);
        sb.append(", loginMode=");
        sb.append((Object) loginMode);
        sb.append(", customerData=");
        sb.append(customerData);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocialSignInSignupResponseModelV2)) {
            return false;
        }
        SocialSignInSignupResponseModelV2 other = (SocialSignInSignupResponseModelV2) o;
        // The ten comparisons run in declaration order and the first mismatch returns false. The
        // scalar flags are checked before the nested profile status and customer data.
        if (!ch.qos.logback.core.pattern.util.b.f(message, other.message)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isResendHide, other.isResendHide)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isLastTry, other.isLastTry)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isRegistration, other.isRegistration)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isLoginStatus, other.isLoginStatus)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isEmailAlreadyExist, other.isEmailAlreadyExist)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(isMobileAlreadyExist, other.isMobileAlreadyExist)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(profileStatus, other.profileStatus)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(loginMode, other.loginMode)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(customerData, other.customerData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field's hash, with null counting as 0.
        // For example, if only message is set, to "a", then 97 is multiplied by 31 nine times,
        // wrapping in int arithmetic.
        int i = 0;
        int i2 = (message == null ? 0 : message.hashCode()) * 31;
        Integer num = isResendHide;
        int hashCode = (i2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = isLastTry;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = isRegistration;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = isLoginStatus;
        int hashCode4 = (hashCode3 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = isEmailAlreadyExist;
        int hashCode5 = (hashCode4 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = isMobileAlreadyExist;
        int hashCode6 = (hashCode5 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        ProfileStatusResponseModelV2 profileStatusResponseModelV2 = profileStatus;
        int hashCode7 = (hashCode6 + (profileStatusResponseModelV2 == null ? 0 : profileStatusResponseModelV2.hashCode())) * 31;
        String str = loginMode;
        int hashCode8 = (hashCode7 + (str == null ? 0 : str.hashCode())) * 31;
        CustomerDataResponseModelV2 customerDataResponseModelV2 = customerData;
        // The last field is added without a further multiply by 31, so a null customerData leaves
        // hashCode8 unchanged.
        if (customerDataResponseModelV2 != null) {
            i = customerDataResponseModelV2.hashCode();
        }
        return hashCode8 + i;
    }
}
