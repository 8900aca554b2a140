/*
 * Cart impression payload that sends impression_source "cart" and a view_mode of "list";
 * coupon_code and cashback start as null and no constructor here sets them.
 */
package com.app.pepperfry.lms.models.impressionsource;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.google.gson.annotations.SerializedName;

public final class CartImpressionSource extends BaseImpressionSource {

    @SerializedName("coupon_code")
    private final String couponCode = null;

    @SerializedName("cashback")
    private final String cashback = null;

    @SerializedName("view_mode")
    private String viewMode = "list";

    public CartImpressionSource() {
        super("cart");
    }
}
