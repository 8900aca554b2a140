package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Body of the place-order call: the payment lines and where the order goes. */
public final class CheckoutRequest {
    @SerializedName("payments") private final List<PaymentItem> payments;
    @SerializedName("pincode") private String pincode;
    @SerializedName("city") private String city;
    @SerializedName("store_id") private Integer storeId;
    @SerializedName("apply_giftcard") public Boolean applyGiftCard;
    @SerializedName("device_type") public String deviceType;
    @SerializedName("app_version") public String appVersion;
    @SerializedName("device_id") public String deviceId;

    /** A null list starts empty; the last argument is the caller's default-value mask. */
    public CheckoutRequest(List<PaymentItem> payments, int mask) {
        this.payments = payments == null ? new ArrayList<>() : payments;
    }

    public List<PaymentItem> getPayments() { return payments; }
    public String getPincode() { return pincode; }
    public void setPincode(String pincode) { this.pincode = pincode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public Integer getStoreId() { return storeId; }
    public void setStoreId(Integer storeId) { this.storeId = storeId; }
}
