/*
 * Immutable set of texts, images and links for the login, sign-up, WhatsApp opt-in and
 * customer-care screens. Gson fills it from the JSON keys named in the annotations. Since the
 * class has no no-argument constructor, Gson does not run the constructor and writes values
 * straight into the fields. Code that builds an instance itself uses the 22-argument constructor,
 * which takes the values in field order. Only three WhatsApp texts have getters. equals, hashCode
 * and toString each cover all 22 fields in the same declaration order, so instances with equal
 * fields also hash equally.
 */
package com.app.pepperfry.home.main.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class LoginSignupConfigModel {

    /**
     * Every field is final and has no setter, so after construction or parsing the values never
     * change inside this class.
     */
    @SerializedName(value = "image")
    private final String image;

    /**
     * The Java name differs from the JSON key. The field can be renamed freely, but changing the
     * annotation value makes this field stop receiving target_url.
     */
    @SerializedName(value = "target_url")
    private final String targetUrl;

    @SerializedName(value = "signup_finish_image")
    private final String signupFinishImage;

    @SerializedName(value = "login_signup_text")
    private final String loginSignupText;

    @SerializedName(value = "login_signup_continue_text")
    private final String loginSignupContinueText;

    @SerializedName(value = "link_existing_text")
    private final String linkExistingText;

    @SerializedName(value = "verify_email_text")
    private final String verifyEmailText;

    @SerializedName(value = "didnt_receive_otp_text")
    private final String didntReceiveOtpText;

    @SerializedName(value = "finish_signup_text")
    private final String finishSignupText;

    @SerializedName(value = "create_account_text")
    private final String createAccountText;

    @SerializedName(value = "terms_condition_text")
    private final String termsConditionText;

    @SerializedName(value = "terms_condition_target_url")
    private final String termsConditionTargetUrl;

    @SerializedName(value = "terms_condition_page_title")
    private final String termsConditionPageTitle;

    @SerializedName(value = "trouble_login_text")
    private final String troubleLoginText;

    @SerializedName(value = "heading")
    private final String heading;

    @SerializedName(value = "sub_heading")
    private final String subHeading;

    @SerializedName(value = "customer_care_text")
    private final String customerCareText;

    /**
     * Stored as a String, so leading zeros or a plus sign from the JSON are kept exactly as sent.
     */
    @SerializedName(value = "customer_care_number")
    private final String customerCareNumber;

    @SerializedName(value = "whatsapp_optin_text")
    private final String whatsappOptinText;

    @SerializedName(value = "whatsapp_optin_address_text")
    private final String whatsappOptinAddressText;

    @SerializedName(value = "whatsapp_subscription_text")
    private final String whatsappSubscriptionText;

    /**
     * This is the last field in declaration order, so it is the last one checked in equals and the
     * one hashCode adds without a final multiplication by 31.
     */
    @SerializedName(value = "whatsapp_subscription_subheading")
    private final String whatsappSubscriptionSubheading;

    /**
     * All 22 parameters are Strings and are assigned positionally. Swapping two arguments at a
     * call site therefore still compiles and silently puts text into the wrong field.
     */
    public LoginSignupConfigModel(String image, String target_url, String signup_finish_image, String login_signup_text,
                               String login_signup_continue_text, String link_existing_text, String verify_email_text,
                               String didnt_receive_otp_text, String finish_signup_text, String create_account_text,
                               String terms_condition_text, String terms_condition_target_url,
                               String terms_condition_page_title, String trouble_login_text, String heading, String sub_heading,
                               String customer_care_text, String customer_care_number, String whatsapp_optin_text, String whatsapp_optin_address_text,
                               String whatsapp_subscription_text, String whatsappSubscriptionSubheading) {
        this.image = image;
        this.targetUrl = target_url;
        this.signupFinishImage = signup_finish_image;
        this.loginSignupText = login_signup_text;
        this.loginSignupContinueText = login_signup_continue_text;
        this.linkExistingText = link_existing_text;
        this.verifyEmailText = verify_email_text;
        this.didntReceiveOtpText = didnt_receive_otp_text;
        this.finishSignupText = finish_signup_text;
        this.createAccountText = create_account_text;
        this.termsConditionText = terms_condition_text;
        this.termsConditionTargetUrl = terms_condition_target_url;
        this.termsConditionPageTitle = terms_condition_page_title;
        this.troubleLoginText = trouble_login_text;
        this.heading = heading;
        this.subHeading = sub_heading;
        this.customerCareText = customer_care_text;
        this.customerCareNumber = customer_care_number;
        this.whatsappOptinText = whatsapp_optin_text;
        this.whatsappOptinAddressText = whatsapp_optin_address_text;
        this.whatsappSubscriptionText = whatsapp_subscription_text;
        this.whatsappSubscriptionSubheading = whatsappSubscriptionSubheading;
    }

    /**
     * Prints every field in declaration order; a null field appears as the word null through
     * string concatenation.
     */
    public String toString() {
        return "ConfigLoginSignupModel(image=" + this.image + ", targetUrl=" + this.targetUrl + ", signupFinishImage=" + this.signupFinishImage + ", loginSignupText=" + this.loginSignupText + ", loginSignupContinueText=" + this.loginSignupContinueText + ", linkExistingText=" + this.linkExistingText + ", verifyEmailText=" + this.verifyEmailText + ", didntReceiveOtpText=" + this.didntReceiveOtpText + ", finishSignupText=" + this.finishSignupText + ", createAccountText=" + this.createAccountText + ", termsConditionText=" + this.termsConditionText + ", termsConditionTargetUrl=" + this.termsConditionTargetUrl + ", termsConditionPageTitle=" + this.termsConditionPageTitle + ", troubleLoginText=" + this.troubleLoginText + ", heading=" + this.heading + ", sub_heading=" + this.subHeading + ", customerCareText=" + this.customerCareText + ", customerCareNumber=" + this.customerCareNumber + ", whatsappOptinText=" + this.whatsappOptinText + ", whatsappOptinAddressText=" + this.whatsappOptinAddressText + ", whatsappSubscriptionText=" + this.whatsappSubscriptionText + ", whatsappSubscriptionSubheading=" + this.whatsappSubscriptionSubheading + ')';
    }

    /**
     * This and the next two getters are the only accessors. The other nineteen fields are read
     * only by toString, equals and hashCode inside this class.
     */
    public final String getWhatsappOptinAddressText() {
        return this.whatsappOptinAddressText;
    }

    public final String getWhatsappSubscriptionSubheading() {
        return this.whatsappSubscriptionSubheading;
    }

    public final String getWhatsappSubscriptionText() {
        return this.whatsappSubscriptionText;
    }

    /**
     * The identity check returns true early. The instanceof test returns false for null and for
     * any other type, and then the fields are checked in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginSignupConfigModel)) {
            return false;
        }
        LoginSignupConfigModel loginSignupConfigModel = (LoginSignupConfigModel) obj;
        // Returns false at the first field that the b.f check rejects; later fields are not
        // examined.
        if (!b.f(this.image, loginSignupConfigModel.image)) {
            return false;
        }
        if (!b.f(this.targetUrl, loginSignupConfigModel.targetUrl)) {
            return false;
        }
        if (!b.f(this.signupFinishImage, loginSignupConfigModel.signupFinishImage)) {
            return false;
        }
        if (!b.f(this.loginSignupText, loginSignupConfigModel.loginSignupText)) {
            return false;
        }
        if (!b.f(this.loginSignupContinueText, loginSignupConfigModel.loginSignupContinueText)) {
            return false;
        }
        if (!b.f(this.linkExistingText, loginSignupConfigModel.linkExistingText)) {
            return false;
        }
        if (!b.f(this.verifyEmailText, loginSignupConfigModel.verifyEmailText)) {
            return false;
        }
        if (!b.f(this.didntReceiveOtpText, loginSignupConfigModel.didntReceiveOtpText)) {
            return false;
        }
        if (!b.f(this.finishSignupText, loginSignupConfigModel.finishSignupText)) {
            return false;
        }
        if (!b.f(this.createAccountText, loginSignupConfigModel.createAccountText)) {
            return false;
        }
        if (!b.f(this.termsConditionText, loginSignupConfigModel.termsConditionText)) {
            return false;
        }
        if (!b.f(this.termsConditionTargetUrl, loginSignupConfigModel.termsConditionTargetUrl)) {
            return false;
        }
        if (!b.f(this.termsConditionPageTitle, loginSignupConfigModel.termsConditionPageTitle)) {
            return false;
        }
        if (!b.f(this.troubleLoginText, loginSignupConfigModel.troubleLoginText)) {
            return false;
        }
        if (!b.f(this.heading, loginSignupConfigModel.heading)) {
            return false;
        }
        if (!b.f(this.subHeading, loginSignupConfigModel.subHeading)) {
            return false;
        }
        if (!b.f(this.customerCareText, loginSignupConfigModel.customerCareText)) {
            return false;
        }
        if (!b.f(this.customerCareNumber, loginSignupConfigModel.customerCareNumber)) {
            return false;
        }
        if (!b.f(this.whatsappOptinText, loginSignupConfigModel.whatsappOptinText)) {
            return false;
        }
        if (!b.f(this.whatsappOptinAddressText, loginSignupConfigModel.whatsappOptinAddressText)) {
            return false;
        }
        if (!b.f(this.whatsappSubscriptionText, loginSignupConfigModel.whatsappSubscriptionText)) {
            return false;
        }
        if (!b.f(this.whatsappSubscriptionSubheading, loginSignupConfigModel.whatsappSubscriptionSubheading)) {
            return false;
        }
        // True is returned only after all 22 fields have passed, which is the same set of fields
        // that hashCode combines.
        return true;
    }

    /**
     * Builds a base-31 polynomial over all 22 fields in declaration order, where a null field
     * counts as 0. The running total is multiplied by 31 after each field except the last.
     * Overflow wraps silently in int arithmetic, so the result can be negative. For example, if
     * only whatsappSubscriptionSubheading is set, to "a", every earlier term is 0 and the result
     * is 97.
     */
    public int hashCode() {
        int i;
        String str = this.image;
        // i2 holds the last field's hash and stays 0 when that field is null.
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // i3 first carries the image hash times 31; after that it is reused as the temporary hash
        // for each later field.
        int i3 = i * 31;
        String str2 = this.targetUrl;
        if (str2 == null) {
            i = 0;
        } else {
            i = str2.hashCode();
        }
        // Worked example with image "a" and targetUrl "b": i3 is 97 times 31, which is 3007, and i
        // becomes (3007 plus 98) times 31, which is 96255, before signupFinishImage is added.
        i = (i3 + i) * 31;
        str2 = this.signupFinishImage;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        // From here on, each step follows the same pattern: add the field's hash held in i3, then
        // multiply by 31.
        i = (i + i3) * 31;
        str2 = this.loginSignupText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.loginSignupContinueText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.linkExistingText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.verifyEmailText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.didntReceiveOtpText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.finishSignupText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.createAccountText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.termsConditionText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.termsConditionTargetUrl;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.termsConditionPageTitle;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.troubleLoginText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.heading;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.subHeading;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.customerCareText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.customerCareNumber;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.whatsappOptinText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.whatsappOptinAddressText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.whatsappSubscriptionText;
        if (str2 == null) {
            i3 = 0;
        } else {
            i3 = str2.hashCode();
        }
        i = (i + i3) * 31;
        str2 = this.whatsappSubscriptionSubheading;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        // The last hash is added without multiplying, which completes the usual 31 times h plus x
        // chain.
        return i + i2;
    }
}
