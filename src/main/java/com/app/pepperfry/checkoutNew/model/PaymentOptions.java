package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** Answer of verify/vpa: the VPA checked and its status (1 = verified). */
public final class PaymentOptions {
    @SerializedName("vpa") public String vpa;
    @SerializedName("status") public Integer status;
    /** The transaction token a verified VPA is paid with (Paytm UPI collect). */
    @SerializedName("token") public String token;
    @SerializedName("verified") public Integer verified;

    public String getVpa() { return vpa; }
    public Integer getStatus() { return status; }
    public Integer getVerified() { return verified; }
}
