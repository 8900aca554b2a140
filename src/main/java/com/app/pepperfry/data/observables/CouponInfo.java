package com.app.pepperfry.data.observables;

import com.google.gson.annotations.SerializedName;

/** The coupon applied to the cart: its code, the discount it gives (an amount as text) and its texts. */
public final class CouponInfo {
    @SerializedName("code")
    private String code;
    @SerializedName("discount")
    private String discount;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("saved_message")
    private String savedMessage;

    public final String getCode() {
        return code;
    }

    public final String getCoupon() {
        return code;
    }

    public final String getCouponCode() {
        return code;
    }

    public final String getDiscount() {
        return discount;
    }

    /** The coupon's name, or its code when it has none. */
    public final String getName() {
        return name != null ? name : code;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSavedMessage() {
        return savedMessage;
    }
}
