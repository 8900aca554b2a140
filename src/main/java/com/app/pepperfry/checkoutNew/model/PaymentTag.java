package com.app.pepperfry.checkoutNew.model;

import com.google.gson.annotations.SerializedName;

/** A key/value label shown on an EMI row (for example "no_cost"). */
public final class PaymentTag {
    @SerializedName("key") public String key;
    @SerializedName("value") public String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
