/*
 * Holds the gateway parameters for one payment, read from the content object of
 * PaymentGatewayRequest. These include the transaction id and token, the amount, customer details,
 * return urls, and a set of strings named after gateway operations with a _hash suffix. No setters
 * exist, so every value is what the JSON held, or null for a missing key.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class PayuPaymentParams {
    /**
     * To this class the *_hash fields are opaque strings. Nothing here computes or checks them,
     * and each getter returns its field as stored.
     */
    @SerializedName("txnToken") private String txnToken;
    @SerializedName("vas_for_mobile_sdk_hash") private String vasForMobileSdkHash;
    @SerializedName("payment_related_details_for_mobile_sdk_hash") private String paymentRelatedDetailsHash;
    @SerializedName("delete_user_card_hash") private String deleteUserCardHash;
    @SerializedName("get_user_cards_hash") private String userCardsHash;
    @SerializedName("edit_user_card_hash") private String editUserCardHash;
    @SerializedName("save_user_card_hash") private String saveUserCardHash;
    @SerializedName("check_offer_status_hash") private String checkOfferStatusHash;
    @SerializedName("check_isDomestic_hash") private String checkIsDomesticHash;
    @SerializedName("gateway_url") private String gatewayUrl;
    @SerializedName("offer_key") private String offerKey;
    /**
     * mid (read by getMid) and merchant_id (read by getMerchant_id) are separate keys with
     * separate getters, and one being set says nothing about the other.
     */
    @SerializedName("mid") private String mid;
    @SerializedName("authenticated") private Boolean authenticated;
    @SerializedName("key") private String key;
    @SerializedName("bankcode") private String bankCode;
    @SerializedName("txnid") private String txnId;
    /**
     * The amount stays text as sent, so no rounding or number parsing happens here. A caller that
     * needs a number must parse it and handle a null or malformed value.
     */
    @SerializedName("amount") private String amount;
    @SerializedName("productinfo") private String productInfo;
    @SerializedName("firstname") private String firstName;
    @SerializedName("email") private String email;
    @SerializedName("phone") private String phone;
    @SerializedName("surl") private String surl;
    @SerializedName("furl")  private String furl;
    @SerializedName("call_back_url") private String callBackUrl;
    @SerializedName("get_merchant_ibibo_codes_hash") private String merchantIbiboCodesHash;
    @SerializedName("html") private String html;
    @SerializedName("hash") private String hash;
    @SerializedName("payment_hash") private String paymentHash;
    @SerializedName("pg") private String pg;
    /**
     * These are Boolean objects, so a missing key leaves null rather than false.
     */
    @SerializedName("isPromoCodeValid") private Boolean promoCodeValid;
    /**
     * The nested option object is parsed as PaymentOption2 and stays null when the key is absent.
     */
    @SerializedName("payu_bank_opt") private PaymentOption2 payuBankOpt;

    public String getVasForMobileSdkHash() {
        return vasForMobileSdkHash;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    /** The page a web payment opens (gateway_url). */
    public String getRedirectUrl() {
        return gatewayUrl;
    }

    public String getCheckIsDomesticHash() {
        return checkIsDomesticHash;
    }

    public String getCheckOfferStatusHash() {
        return checkOfferStatusHash;
    }

    public String getDeleteUserCardHash() {
        return deleteUserCardHash;
    }

    public String getEditUserCardHash() {
        return editUserCardHash;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFurl() {
        return furl;
    }

    public String getUserCardsHash() {
        return userCardsHash;
    }

    public String getHash() {
        return hash;
    }

    public String getHtml() {
        return html;
    }

    public String getKey() {
        return key;
    }

    public String getMerchantIbiboCodesHash() {
        return merchantIbiboCodesHash;
    }

    public String getMid() {
        return mid;
    }

    public String getPhone() {
        return phone;
    }

    public String getOfferKey() {
        return offerKey;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public String getPaymentRelatedDetailsHash() {
        return paymentRelatedDetailsHash;
    }

    public String getPg() {
        return pg;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSaveUserCardHash() {
        return saveUserCardHash;
    }

    public String getSurl() {
        return surl;
    }

    /** The gateway merchant id (Paytm mid) for this transaction. */
    @SerializedName("merchant_id") private String merchantId;

    /**
     * Returns merchant_id, not mid; getMid() reads the other key.
     */
    public String getMerchant_id() {
        return merchantId;
    }

    public String getTxnToken() {
        return txnToken;
    }
}
