/*
 * Holds the app's static configuration as Gson decodes it from JSON: login and signup copy,
 * messaging opt-in text, terms links, card and CVV length limits, banners, update info and several
 * flags. Apart from the public isLocal flag, every field is private and has no setter, so its
 * value comes from deserialization, and callers read it through getters. Several of those getters
 * are second names for the same field: the OTP length, phone number, card lengths, banners and
 * update info. As a MainResponse it exposes appUpdateInfo through getUpdateConfig. equals,
 * hashCode and toString each cover every field including isLocal, so two configs decoded from
 * identical JSON differ if only one has isLocal set.
 */
package com.app.pepperfry.main.model;

import com.app.pepperfry.data.models.AppConfig;
import com.app.pepperfry.data.models.parse.AppUpdates;
import com.app.pepperfry.data.models.parse.HavingTroubleLogin;
import com.app.pepperfry.data.models.parse.LoginBanner;
import com.app.pepperfry.home.main.model.FormConfig;
import com.app.pepperfry.home.main.model.ReturnLearnMoreModel;
import com.app.pepperfry.home.main.model.SocialModel;
import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.app.pepperfry.vip.models.getProductDetails.VIPLabelModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StaticConfigModel implements MainResponse {

    @ParseField
    public boolean isLocal;

    @SerializedName("banner")
    private LoginBanner loginBanner;

    /**
     * The text fields from here down are kept exactly as sent; Gson leaves any absent key as null,
     * so each matching getter may return null.
     */
    @SerializedName("login_signup_text")
    private String loginSignupText;

    @SerializedName("whatsapp_optin_text")
    private String whatsappOptinText;

    @SerializedName("whatsapp_optin_address_text")
    private String whatsappOptinAddressText;

    @SerializedName("whatsapp_icon")
    private String whatsappIcon;

    @SerializedName("whatsapp_text")
    private String whatsappText;

    @SerializedName("whatsapp_subscription_text")
    private String whatsappSubscriptionText;

    @SerializedName("whatsapp_subscription_subheading")
    private String whatsappSubscriptionSubheading;

    @SerializedName("terms_condition_text")
    private String termsConditionText;

    @SerializedName("terms_condition_target_url")
    private String termsConditionTargetUrl;

    @SerializedName("terms_condition_page_title")
    private String termsConditionPageTitle;

    @SerializedName("trouble_login_text")
    private String troubleLoginText;

    @SerializedName("having_trouble_popup")
    private HavingTroubleLogin havingTroubleLoginPopup;

    @SerializedName("signup_finish_image")
    private String signupFinishImage;

    @SerializedName("login_signup_continue_text")
    private String loginSignupContinueText;

    @SerializedName("link_existing_text")
    private String linkExistingText;

    @SerializedName("verify_email_text")
    private String verifyEmailText;

    @SerializedName("didnt_receive_otp_text")
    private String didntReceiveOtpText;

    @SerializedName("finish_signup_text")
    private String finishSignupText;

    @SerializedName("create_account_text")
    private String createAccountText;

    @SerializedName("delete_account_text")
    private String deleteAccountText;

    @SerializedName("no_result_filter_text")
    private String noResultFilterText;

    @SerializedName("no_result_click_text")
    private String noResultClickText;

    @SerializedName("no_result_click_url")
    private String noResultClickUrl;

    @SerializedName("settings")
    private AppConfig appSettings;

    @SerializedName("social")
    private SocialModel socialModel;

    /**
     * Read from the refreshCache key; a missing key leaves false, which cannot be told apart from
     * an explicit false.
     */
    @SerializedName("refreshCache")
    private boolean isRefresh;

    @SerializedName("return_learn_more")
    private ReturnLearnMoreModel returnLearnMore;

    @SerializedName("email_suggestions")
    private List<String> emailSuggestions;

    /**
     * Read from lms_matrix_enabled; as with isRefresh, an absent key and false look the same.
     */
    @SerializedName("lms_matrix_enabled")
    private boolean isLmsEnabled;

    /**
     * Both this field and callbackTime are ints, so an absent key reads as 0 rather than as a
     * missing value.
     */
    @SerializedName("max_cache_age")
    private int maxConfigAge;

    @SerializedName("callback_time")
    private int callbackTime;

    @SerializedName("studio_info")
    private FormConfig studioInfo;

    @SerializedName("vip_variation")
    private String vipVariation;

    @SerializedName("app_update_info")
    private AppUpdates appUpdateInfo;

    /**
     * The same fet-id key is mapped in DynamicConfigModel; each model holds its own value and
     * neither reads the other's.
     */
    @SerializedName("fet-id")
    private String fetId;

    @SerializedName("vip_label")
    private VIPLabelModel vipLabel;

    @SerializedName("wallet_credit_text")
    private String walletCreditText;

    /**
     * This one is boxed, unlike the card and CVV limits below, so an absent key leaves null.
     * getOtpLength and getLoginOtpLength both return it, and unboxing either result into an int
     * throws NullPointerException in that case.
     */
    @SerializedName("login_otp_length")
    private Integer loginOtpLength;

    /**
     * The four card and CVV bounds are primitives, so any of them missing from the JSON reads as
     * 0; the model takes them as sent, without comparing a minimum against its maximum.
     */
    @SerializedName("card_max_length")
    private int cardMaxLength;

    @SerializedName("card_min_length")
    private int cardMinLength;

    @SerializedName("cvv_max_length")
    private int cvvMaxLength;

    @SerializedName("cvv_min_length")
    private int cvvMinLength;

    /**
     * Kept as a String, so any formatting in the JSON survives; getPhone returns this same field.
     */
    @SerializedName("bop_phone_no")
    private String bopPhoneNo;

    @SerializedName("bop_image")
    private String bopImage;

    /**
     * The name says signup, but this field is filled from reg_banner, and signInBannerV2 below is
     * the one filled from signup_banner, so pick the getter by JSON key rather than by field name.
     */
    @SerializedName("reg_banner")
    private String signupBannerV2;

    @SerializedName("signup_banner")
    private String signInBannerV2;

    /**
     * Gson leaves this null when the key is absent, and getPaymentIcons returns this same list
     * instance.
     */
    @SerializedName("payment_icons")
    private List<String> paymentIcons;

    /**
     * Returns the static copy of the settings object; the dynamic config decodes its own, and no
     * code here combines the two.
     */
    public final AppConfig getAppSettings() {
        return this.appSettings;
    }

    public final AppUpdates getAppUpdateInfo() {
        return this.appUpdateInfo;
    }

    public final String getBopImage() {
        return this.bopImage;
    }

    public final String getBopPhoneNo() {
        return this.bopPhoneNo;
    }

    public final int getCallbackTime() {
        return this.callbackTime;
    }

    public final int getCardMaxLength() {
        return this.cardMaxLength;
    }

    public final int getCardMinLength() {
        return this.cardMinLength;
    }

    // Other names the payment and call screens use for the fields above.
    public final int getCardNumberMinLength() {
        return this.cardMinLength;
    }

    public final int getCardNumberMaxLength() {
        return this.cardMaxLength;
    }

    public final String getPhone() {
        return this.bopPhoneNo;
    }

    /** The "signup_banner" image. */
    public final String getSignupBanner() {
        return this.signInBannerV2;
    }

    /** The "reg_banner" image. */
    public final String getRegBanner() {
        return this.signupBannerV2;
    }

    public final Integer getOtpLength() {
        return this.loginOtpLength;
    }

    public final String getCreateAccountText() {
        return this.createAccountText;
    }

    public final int getCvvMaxLength() {
        return this.cvvMaxLength;
    }

    public final int getCvvMinLength() {
        return this.cvvMinLength;
    }

    public final String getDidntReceiveOtpText() {
        return this.didntReceiveOtpText;
    }

    public final String getFetId() {
        return this.fetId;
    }

    public final String getFinishSignupText() {
        return this.finishSignupText;
    }

    public final HavingTroubleLogin getHavingTroubleLoginPopup() {
        return this.havingTroubleLoginPopup;
    }

    public final String getLinkExistingText() {
        return this.linkExistingText;
    }

    public final LoginBanner getLoginBanner() {
        return this.loginBanner;
    }

    public final Integer getLoginOtpLength() {
        return this.loginOtpLength;
    }

    public final String getLoginSignupContinueText() {
        return this.loginSignupContinueText;
    }

    public final String getLoginSignupText() {
        return this.loginSignupText;
    }

    public final List<String> getPaymentIcons() {
        return this.paymentIcons;
    }

    public final ReturnLearnMoreModel getReturnLearnMore() {
        return this.returnLearnMore;
    }

    public final String getSignInBannerV2() {
        // Gives the signup_banner value, the same as getSignupBanner.
        return this.signInBannerV2;
    }

    public final String getSignupBannerV2() {
        // Gives the reg_banner value, the same as getRegBanner.
        return this.signupBannerV2;
    }

    public final String getSignupFinishImage() {
        return this.signupFinishImage;
    }

    public final SocialModel getSocialModel() {
        return this.socialModel;
    }

    public final FormConfig getStudioInfo() {
        return this.studioInfo;
    }

    public final String getTermsConditionPageTitle() {
        return this.termsConditionPageTitle;
    }

    public final String getTermsConditionTargetUrl() {
        return this.termsConditionTargetUrl;
    }

    public final String getTermsConditionText() {
        return this.termsConditionText;
    }

    public final String getTroubleLoginText() {
        return this.troubleLoginText;
    }

    public final String getVerifyEmailText() {
        return this.verifyEmailText;
    }

    public final String getWhatsappOptinAddressText() {
        return this.whatsappOptinAddressText;
    }

    public final String getWhatsappOptinText() {
        return this.whatsappOptinText;
    }

    public final String getWhatsappSubscriptionSubheading() {
        return this.whatsappSubscriptionSubheading;
    }

    public final String getWhatsappSubscriptionText() {
        return this.whatsappSubscriptionText;
    }

    public final boolean isLmsEnabled() {
        return this.isLmsEnabled;
    }

    public final boolean isRefresh() {
        return this.isRefresh;
    }

    /**
     * Each reference field uses the pattern a != null ? !a.equals(b) : b != null, which counts two
     * nulls as equal and one null as unequal; primitives use != directly. The checks run in
     * declaration order and return false at the first mismatch, with isLocal compared last. The
     * class is final, so instanceof admits no subclass and the relation stays symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaticConfigModel)) return false;

        StaticConfigModel that = (StaticConfigModel) o;

        // Nested model types are compared through their own equals; where such a type does not
        // override it, Object's identity check applies and two separately decoded values never
        // match. Example: a null loginBanner on both sides passes, while null against a set banner
        // fails.
        if (loginBanner != null ? !loginBanner.equals(that.loginBanner) : that.loginBanner != null)
            return false;
        if (loginSignupText != null ? !loginSignupText.equals(that.loginSignupText) : that.loginSignupText != null)
            return false;
        if (whatsappOptinText != null ? !whatsappOptinText.equals(that.whatsappOptinText) : that.whatsappOptinText != null)
            return false;
        if (whatsappOptinAddressText != null ? !whatsappOptinAddressText.equals(that.whatsappOptinAddressText) : that.whatsappOptinAddressText != null)
            return false;
        if (whatsappIcon != null ? !whatsappIcon.equals(that.whatsappIcon) : that.whatsappIcon != null)
            return false;
        if (whatsappText != null ? !whatsappText.equals(that.whatsappText) : that.whatsappText != null)
            return false;
        if (whatsappSubscriptionText != null ? !whatsappSubscriptionText.equals(that.whatsappSubscriptionText) : that.whatsappSubscriptionText != null)
            return false;
        if (whatsappSubscriptionSubheading != null ? !whatsappSubscriptionSubheading.equals(that.whatsappSubscriptionSubheading) : that.whatsappSubscriptionSubheading != null)
            return false;
        if (termsConditionText != null ? !termsConditionText.equals(that.termsConditionText) : that.termsConditionText != null)
            return false;
        if (termsConditionTargetUrl != null ? !termsConditionTargetUrl.equals(that.termsConditionTargetUrl) : that.termsConditionTargetUrl != null)
            return false;
        if (termsConditionPageTitle != null ? !termsConditionPageTitle.equals(that.termsConditionPageTitle) : that.termsConditionPageTitle != null)
            return false;
        if (troubleLoginText != null ? !troubleLoginText.equals(that.troubleLoginText) : that.troubleLoginText != null)
            return false;
        if (havingTroubleLoginPopup != null ? !havingTroubleLoginPopup.equals(that.havingTroubleLoginPopup) : that.havingTroubleLoginPopup != null)
            return false;
        if (signupFinishImage != null ? !signupFinishImage.equals(that.signupFinishImage) : that.signupFinishImage != null)
            return false;
        if (loginSignupContinueText != null ? !loginSignupContinueText.equals(that.loginSignupContinueText) : that.loginSignupContinueText != null)
            return false;
        if (linkExistingText != null ? !linkExistingText.equals(that.linkExistingText) : that.linkExistingText != null)
            return false;
        if (verifyEmailText != null ? !verifyEmailText.equals(that.verifyEmailText) : that.verifyEmailText != null)
            return false;
        if (didntReceiveOtpText != null ? !didntReceiveOtpText.equals(that.didntReceiveOtpText) : that.didntReceiveOtpText != null)
            return false;
        if (finishSignupText != null ? !finishSignupText.equals(that.finishSignupText) : that.finishSignupText != null)
            return false;
        if (createAccountText != null ? !createAccountText.equals(that.createAccountText) : that.createAccountText != null)
            return false;
        if (deleteAccountText != null ? !deleteAccountText.equals(that.deleteAccountText) : that.deleteAccountText != null)
            return false;
        if (noResultFilterText != null ? !noResultFilterText.equals(that.noResultFilterText) : that.noResultFilterText != null)
            return false;
        if (noResultClickText != null ? !noResultClickText.equals(that.noResultClickText) : that.noResultClickText != null)
            return false;
        if (noResultClickUrl != null ? !noResultClickUrl.equals(that.noResultClickUrl) : that.noResultClickUrl != null)
            return false;
        if (appSettings != null ? !appSettings.equals(that.appSettings) : that.appSettings != null)
            return false;
        if (socialModel != null ? !socialModel.equals(that.socialModel) : that.socialModel != null)
            return false;
        if (isRefresh != that.isRefresh) return false;
        if (returnLearnMore != null ? !returnLearnMore.equals(that.returnLearnMore) : that.returnLearnMore != null)
            return false;
        if (emailSuggestions != null ? !emailSuggestions.equals(that.emailSuggestions) : that.emailSuggestions != null)
            return false;
        if (isLmsEnabled != that.isLmsEnabled) return false;
        // These are compared as plain numbers, so a 0 from an absent key equals an explicit 0 from
        // the server.
        if (maxConfigAge != that.maxConfigAge) return false;
        if (callbackTime != that.callbackTime) return false;
        if (studioInfo != null ? !studioInfo.equals(that.studioInfo) : that.studioInfo != null)
            return false;
        if (vipVariation != null ? !vipVariation.equals(that.vipVariation) : that.vipVariation != null)
            return false;
        if (appUpdateInfo != null ? !appUpdateInfo.equals(that.appUpdateInfo) : that.appUpdateInfo != null)
            return false;
        if (fetId != null ? !fetId.equals(that.fetId) : that.fetId != null) return false;
        if (vipLabel != null ? !vipLabel.equals(that.vipLabel) : that.vipLabel != null)
            return false;
        if (walletCreditText != null ? !walletCreditText.equals(that.walletCreditText) : that.walletCreditText != null)
            return false;
        // Compared as boxed Integers with equals, so null matches only null, and two distinct
        // Integer objects both holding 6 still match.
        if (loginOtpLength != null ? !loginOtpLength.equals(that.loginOtpLength) : that.loginOtpLength != null)
            return false;
        if (cardMaxLength != that.cardMaxLength) return false;
        if (cardMinLength != that.cardMinLength) return false;
        if (cvvMaxLength != that.cvvMaxLength) return false;
        if (cvvMinLength != that.cvvMinLength) return false;
        if (bopPhoneNo != null ? !bopPhoneNo.equals(that.bopPhoneNo) : that.bopPhoneNo != null)
            return false;
        if (bopImage != null ? !bopImage.equals(that.bopImage) : that.bopImage != null)
            return false;
        if (signupBannerV2 != null ? !signupBannerV2.equals(that.signupBannerV2) : that.signupBannerV2 != null)
            return false;
        if (signInBannerV2 != null ? !signInBannerV2.equals(that.signInBannerV2) : that.signInBannerV2 != null)
            return false;
        if (paymentIcons != null ? !paymentIcons.equals(that.paymentIcons) : that.paymentIcons != null)
            return false;
        // isLocal is not set by decoding, yet it decides equality last.
        return isLocal == that.isLocal;
    }

    /**
     * Builds the hash from the same fields as equals, in the same order. It starts from
     * loginBanner's hash, then for each next field multiplies by 31 and adds that field's hash,
     * with null as 0, a true boolean as 1 and ints added unchanged; int overflow wraps. Example:
     * with only cvvMinLength set to 3, the value stays 0 until that step, then six more steps give
     * 3 times 31 to the sixth, 2662511043, which wraps to -1632456253.
     */
    @Override
    public int hashCode() {
        int result = loginBanner != null ? loginBanner.hashCode() : 0;
        result = 31 * result + (loginSignupText != null ? loginSignupText.hashCode() : 0);
        result = 31 * result + (whatsappOptinText != null ? whatsappOptinText.hashCode() : 0);
        result = 31 * result + (whatsappOptinAddressText != null ? whatsappOptinAddressText.hashCode() : 0);
        result = 31 * result + (whatsappIcon != null ? whatsappIcon.hashCode() : 0);
        result = 31 * result + (whatsappText != null ? whatsappText.hashCode() : 0);
        result = 31 * result + (whatsappSubscriptionText != null ? whatsappSubscriptionText.hashCode() : 0);
        result = 31 * result + (whatsappSubscriptionSubheading != null ? whatsappSubscriptionSubheading.hashCode() : 0);
        result = 31 * result + (termsConditionText != null ? termsConditionText.hashCode() : 0);
        result = 31 * result + (termsConditionTargetUrl != null ? termsConditionTargetUrl.hashCode() : 0);
        result = 31 * result + (termsConditionPageTitle != null ? termsConditionPageTitle.hashCode() : 0);
        result = 31 * result + (troubleLoginText != null ? troubleLoginText.hashCode() : 0);
        result = 31 * result + (havingTroubleLoginPopup != null ? havingTroubleLoginPopup.hashCode() : 0);
        result = 31 * result + (signupFinishImage != null ? signupFinishImage.hashCode() : 0);
        result = 31 * result + (loginSignupContinueText != null ? loginSignupContinueText.hashCode() : 0);
        result = 31 * result + (linkExistingText != null ? linkExistingText.hashCode() : 0);
        result = 31 * result + (verifyEmailText != null ? verifyEmailText.hashCode() : 0);
        result = 31 * result + (didntReceiveOtpText != null ? didntReceiveOtpText.hashCode() : 0);
        result = 31 * result + (finishSignupText != null ? finishSignupText.hashCode() : 0);
        result = 31 * result + (createAccountText != null ? createAccountText.hashCode() : 0);
        result = 31 * result + (deleteAccountText != null ? deleteAccountText.hashCode() : 0);
        result = 31 * result + (noResultFilterText != null ? noResultFilterText.hashCode() : 0);
        result = 31 * result + (noResultClickText != null ? noResultClickText.hashCode() : 0);
        result = 31 * result + (noResultClickUrl != null ? noResultClickUrl.hashCode() : 0);
        result = 31 * result + (appSettings != null ? appSettings.hashCode() : 0);
        result = 31 * result + (socialModel != null ? socialModel.hashCode() : 0);
        result = 31 * result + (isRefresh ? 1 : 0);
        result = 31 * result + (returnLearnMore != null ? returnLearnMore.hashCode() : 0);
        result = 31 * result + (emailSuggestions != null ? emailSuggestions.hashCode() : 0);
        result = 31 * result + (isLmsEnabled ? 1 : 0);
        result = 31 * result + maxConfigAge;
        result = 31 * result + callbackTime;
        result = 31 * result + (studioInfo != null ? studioInfo.hashCode() : 0);
        result = 31 * result + (vipVariation != null ? vipVariation.hashCode() : 0);
        result = 31 * result + (appUpdateInfo != null ? appUpdateInfo.hashCode() : 0);
        result = 31 * result + (fetId != null ? fetId.hashCode() : 0);
        result = 31 * result + (vipLabel != null ? vipLabel.hashCode() : 0);
        result = 31 * result + (walletCreditText != null ? walletCreditText.hashCode() : 0);
        result = 31 * result + (loginOtpLength != null ? loginOtpLength.hashCode() : 0);
        result = 31 * result + cardMaxLength;
        result = 31 * result + cardMinLength;
        result = 31 * result + cvvMaxLength;
        result = 31 * result + cvvMinLength;
        result = 31 * result + (bopPhoneNo != null ? bopPhoneNo.hashCode() : 0);
        // bopImage may be null here
        result = 31 * result + (bopImage != null ? bopImage.hashCode() : 0);
        result = 31 * result + (signupBannerV2 != null ? signupBannerV2.hashCode() : 0);
        result = 31 * result + (signInBannerV2 != null ? signInBannerV2.hashCode() : 0);
        result = 31 * result + (paymentIcons != null ? paymentIcons.hashCode() : 0);
        // With every other field null, false or 0, a true isLocal makes the hash exactly 1.
        result = 31 * result + (isLocal ? 1 : 0);
        return result;
    }

    /**
     * Prints every field, but some labels differ from the field names: havingTroubleLogin,
     * appUpdates, vipLabelModel and signUpBannerV2, the last of which holds the reg_banner value.
     */
    @Override
    public String toString() {
        return "StaticConfigModel(loginBanner=" + this.loginBanner + ", loginSignupText=" + this.loginSignupText + ", whatsappOptinText=" + this.whatsappOptinText + ", whatsappOptinAddressText=" + this.whatsappOptinAddressText + ", whatsappIcon=" + this.whatsappIcon + ", whatsappText=" + this.whatsappText + ", whatsappSubscriptionText=" + this.whatsappSubscriptionText + ", whatsappSubscriptionSubheading=" + this.whatsappSubscriptionSubheading + ", termsConditionText=" + this.termsConditionText + ", termsConditionTargetUrl=" + this.termsConditionTargetUrl + ", termsConditionPageTitle=" + this.termsConditionPageTitle + ", troubleLoginText=" + this.troubleLoginText + ", havingTroubleLogin=" + this.havingTroubleLoginPopup + ", signupFinishImage=" + this.signupFinishImage + ", loginSignupContinueText=" + this.loginSignupContinueText + ", linkExistingText=" + this.linkExistingText + ", verifyEmailText=" + this.verifyEmailText + ", didntReceiveOtpText=" + this.didntReceiveOtpText + ", finishSignupText=" + this.finishSignupText + ", createAccountText=" + this.createAccountText + ", deleteAccountText=" + this.deleteAccountText + ", noResultFilterText=" + this.noResultFilterText + ", noResultClickText=" + this.noResultClickText + ", noResultClickUrl=" + this.noResultClickUrl + ", appSettings=" + this.appSettings + ", socialModel=" + this.socialModel + ", isRefresh=" + this.isRefresh + ", returnLearnMore=" + this.returnLearnMore + ", emailSuggestions=" + this.emailSuggestions + ", isLmsEnabled=" + this.isLmsEnabled + ", maxConfigAge=" + this.maxConfigAge + ", callbackTime=" + this.callbackTime + ", studioInfo=" + this.studioInfo + ", vipVariation=" + this.vipVariation + ", appUpdates=" + this.appUpdateInfo + ", fetId=" + this.fetId + ", vipLabelModel=" + this.vipLabel + ", walletCreditText=" + this.walletCreditText + ", loginOtpLength=" + this.loginOtpLength + ", cardMaxLength=" + this.cardMaxLength + ", cardMinLength=" + this.cardMinLength + ", cvvMaxLength=" + this.cvvMaxLength + ", cvvMinLength=" + this.cvvMinLength + ", bopPhoneNo=" + this.bopPhoneNo + ", bopImage=" + this.bopImage + ", signUpBannerV2=" + this.signupBannerV2 + ", signInBannerV2=" + this.signInBannerV2 + ", paymentIcons=" + this.paymentIcons + ", isLocal=" + this.isLocal + ')';
    }

    // Other names of appUpdateInfo.
    public final AppUpdates getAppUpdates() {
        return appUpdateInfo;
    }

    /**
     * Implements the MainResponse method, so code working through that interface gets the same
     * AppUpdates object as getAppUpdateInfo and getAppUpdates.
     */
    @Override
    public final AppUpdates getUpdateConfig() {
        return appUpdateInfo;
    }
}
