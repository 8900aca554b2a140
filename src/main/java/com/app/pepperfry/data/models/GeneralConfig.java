/*
 * Only overrides can change after parsing; every other value is read-only through its getter.
 */
package com.app.pepperfry.data.models;

import com.app.pepperfry.home.main.model.RegistrationHeaderModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The "general_config" block of the app settings. Gson fills it; a missing key leaves the Java
 * default. The dynamic config may carry overrides for it.
 */
public final class GeneralConfig {

    /**
     * An int field: Gson rejects a fractional JSON number such as 10.5 here instead of rounding
     * it.
     */
    @SerializedName("donation_amount")
    private int donationAmount;
    @SerializedName("donation_text")
    private String donationText;
    @SerializedName("growtree_text")
    private String growtreeText;
    @SerializedName("oos_label")
    private String oosLabel;
    @SerializedName("sku_max_cart")
    private int skuMaxCart;
    @SerializedName("limited_stock_msg")
    private String limitedStockMsg;
    @SerializedName("limited_stock_qty")
    private int limitedStockQty;
    @SerializedName("contribution_msg_gc")
    private String contributionMsgGc;
    @SerializedName("contribution_msg_cod")
    private String contributionMsgCod;
    @SerializedName("vip_b_limited_stock_msg")
    private String vipLimitedStockMsg;
    @SerializedName("registration_header")
    private RegistrationHeaderModel registrationHeader;
    /**
     * Values typed Object take Gson's default mapping: numbers become Double, objects become maps
     * and arrays become lists, so readers must cast and convert; for example, 5 arrives as 5.0.
     */
    @SerializedName("overrides")
    private HashMap<String, Object> overrides;

    public int getDonationAmount() { return donationAmount; }
    public String getDonationText() { return donationText; }
    public String getGrowtreeText() { return growtreeText; }
    public String getOosLabel() { return oosLabel; }
    public int getSkuMaxCart() { return skuMaxCart; }
    public String getLimitedStockMsg() { return limitedStockMsg; }
    public int getLimitedStockQty() { return limitedStockQty; }
    public String getContributionMsgGc() { return contributionMsgGc; }
    public String getContributionMsgCod() { return contributionMsgCod; }
    public String getVipLimitedStockMsg() { return vipLimitedStockMsg; }
    public RegistrationHeaderModel getRegistrationHeader() { return registrationHeader; }
    /**
     * Returns the stored map itself, or null when neither the JSON nor setOverrides gave one.
     */
    public HashMap<String, Object> getOverrides() { return overrides; }
    /**
     * Replaces the whole map by reference without merging, so later changes to the caller's map
     * show up here.
     */
    public void setOverrides(HashMap<String, Object> overrides) { this.overrides = overrides; }
}
