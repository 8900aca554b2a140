/*
 * Models the reply to an OTP validation call as Gson fills it from JSON. It has the same status
 * flags, profile status, login mode and customer data as the social sign-in reply, plus an email
 * list and a title. Gson builds the list of MultipleEmailResponseModelV2 items from the field's
 * declared generic type. Every field is set only by deserialization, so an absent key leaves it
 * null; that includes the list, which is null rather than empty when missing. equals, toString and
 * hashCode visit all twelve fields in declaration order.
 */
package com.app.pepperfry.user.login_v2.data.model.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ValidateOtpResponseModelV2 {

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
     * This field is read from "profile_status", while the social sign-in reply reads the same type
     * from "profileCheck". A JSON body written for one class will not fill this field in the
     * other.
     */
    @SerializedName("profile_status")
    private ProfileStatusResponseModelV2 profileStatus;

    @SerializedName("login_mode")
    private String loginMode;

    @SerializedName("customer_data")
    private CustomerDataResponseModelV2 customerData;

    /**
     * Declared as List, so Gson creates its own default list implementation. The getter returns
     * this same list object, so changes made through it alter this instance and its hashCode.
     */
    @SerializedName("email_list")
    private List<MultipleEmailResponseModelV2> emailList;

    @SerializedName("title")
    private String title;

    public final CustomerDataResponseModelV2 getCustomerData() {
        return customerData;
    }

    /**
     * This returns the live field, so callers must handle null when the key was absent. An empty
     * list and a null list also make two instances unequal.
     */
    public final List<MultipleEmailResponseModelV2> getEmailList() {
        return emailList;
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

    public final String getTitle() {
        return title;
    }

    public final Boolean getIsEmailAlreadyExist() {
        return isEmailAlreadyExist;
    }

    /**
     * Gson must find a value it can read as a number for isLastTry and isResendHide, and as a
     * boolean for the Boolean flags. A JSON value of another type makes the whole parse fail
     * instead of leaving just that field null.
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
        StringBuilder sb = new StringBuilder("ValidateOtpResponseModelV2(message=");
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
        sb.append(", emailList=");
        // List.toString prints each element through its own toString, so a long email list gives a
        // long string.
        sb.append(emailList);
        sb.append(", title=");
        return sb.append(title).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidateOtpResponseModelV2)) {
            return false;
        }
        ValidateOtpResponseModelV2 other = (ValidateOtpResponseModelV2) o;
        // Twelve field comparisons run in declaration order, returning false at the first one the
        // helper rejects. emailList is passed as a single list object, and title is checked last.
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
        if (!ch.qos.logback.core.pattern.util.b.f(emailList, other.emailList)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // i starts at 0, so a null title adds nothing to the final sum.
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
        // Same 31-multiplier fold as the other response models. Any field added to hashCode must
        // also be compared in equals, or two objects that are equal by equals could hash
        // differently.
        int hashCode9 = (hashCode8 + (customerDataResponseModelV2 == null ? 0 : customerDataResponseModelV2.hashCode())) * 31;
        List<MultipleEmailResponseModelV2> list = emailList;
        // List.hashCode combines element hashes in order, so the same emails in a different order
        // give a different hash.
        int hashCode10 = (hashCode9 + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = title;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode10 + i;
    }
}
