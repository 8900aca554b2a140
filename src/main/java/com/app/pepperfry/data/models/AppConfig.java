/*
 * Holds the app-wide settings that Gson reads from a JSON config object, each field bound to its
 * key by @SerializedName. Callers read values through the getters. Only registrationHeader also
 * has a setter, so it is the one field code can replace after parsing. The nested objects
 * general_config, learn_more and registration_header become their own model types, and
 * feature_flags becomes a map from flag names to booleans.
 */
package com.app.pepperfry.data.models;

import com.app.pepperfry.home.main.model.RegistrationHeaderModel;
import com.google.gson.annotations.SerializedName;

public final class AppConfig {

    @SerializedName("emi_price_check")
    private int emiPriceCheck;

    @SerializedName("charity_amount")
    private int charityAmount;

    @SerializedName("charity_text")
    private String charityText;

    @SerializedName("charity_info")
    private String charityInfo;
    @SerializedName("you_pay_label")
    private String youPayLabel;
    @SerializedName("oos_label")
    private String oosLabel;

    /**
     * A missing int key leaves the Java default 0, so a config without sku_max_cart gives
     * getSkuMaxCart() == 0, and callers cannot tell an absent key from an explicit 0.
     */
    @SerializedName("sku_max_cart")
    private int skuMaxCart;

    @SerializedName("mudraMark_clip_android")
    private String mudraMarkClipAndroid;

    @SerializedName("answerhub")
    private String answerHub;

    @SerializedName("search_endpoint")
    private String searchEndpoint;


    @SerializedName("limited_stock_msg")
    private String limitedStockMsg;

    @SerializedName("definedstock_qty")
    private int definedStockQty;

    @SerializedName("contribution_msg_cod")
    private String contributionMsgCod;

    @SerializedName("contribution_msg_gc")
    private String contributionMsgGc;

    @SerializedName("show_otp_validation")
    private boolean showOtpValidation;


    public String getContributionMsgCod() {
        return contributionMsgCod;
    }

    public String getContributionMsgGc() {
        return contributionMsgGc;
    }

    @SerializedName("registration_header")
    private RegistrationHeaderModel registrationHeader;

    public RegistrationHeaderModel getRegistrationHeader() {
        return registrationHeader;
    }
    /**
     * This is the only mutator here, and a replaced header is what every later
     * getRegistrationHeader() call on this instance returns.
     */
    public void setRegistrationHeader(RegistrationHeaderModel registrationHeader) {
        this.registrationHeader = registrationHeader;
    }

    public int getCharityAmount() {
        return charityAmount;
    }

    public String getCharityText() {
        return charityText;
    }

    public String getCharityInfo() {
        return charityInfo;
    }

    public String getLimitedStockMsg() {
        return limitedStockMsg;
    }

    public int getDefinedStockQty() {
        return definedStockQty;
    }

    public String getOosLabel() {
        return oosLabel;
    }

    public int getSkuMaxCart() {
        return skuMaxCart;
    }

    @SerializedName("vip_b_limited_stock_msg")
    private String vipBLimitedStockMsg;

    public String getVipBLimitedStockMsg() {
        return vipBLimitedStockMsg;
    }



    @SerializedName("delivery_and_service_note")
    private String deliveryAndServiceNote;

    @SerializedName("general_config")
    private GeneralConfig generalConfig;
    /**
     * An absent feature_flags key leaves this null. A flag name missing from the map makes get()
     * return null, so unboxing that lookup straight into a boolean throws NullPointerException.
     */
    @SerializedName("feature_flags")
    private java.util.HashMap<String, Boolean> featureFlags;
    /**
     * Because this field is primitive, a config without the key reads as false from
     * getInitialized().
     */
    @SerializedName("initialized")
    private boolean initialized;
    @SerializedName("learn_more")
    private LearnMore learnMore;
    @SerializedName("signup_banner")
    private String signupBanner;
    @SerializedName("reg_banner")
    private String regBanner;

    public String getSignupBanner() {
        return signupBanner;
    }

    public String getRegBanner() {
        return regBanner;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    /**
     * Returns the stored map itself, so a caller that puts or removes entries changes the flags
     * that every other reader of this AppConfig sees.
     */
    public java.util.HashMap<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    public boolean getInitialized() {
        return initialized;
    }

    public LearnMore getLearnMore() {
        return learnMore;
    }

    /** The "learn more" link shown with the return policy: its label and url. */
    public static final class LearnMore {
        /**
         * Both fields stay null when learn_more omits them, and getLearnMore() returns null when
         * the whole object is absent.
         */
        @SerializedName("label")
        private String label;
        @SerializedName("url")
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }
}
