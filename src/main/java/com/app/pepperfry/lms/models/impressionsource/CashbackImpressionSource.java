/*
 * Cashback impression payload that carries the given cashback string with an empty coupon_code,
 * and passes null up as impression_source instead of a label.
 */
package com.app.pepperfry.lms.models.impressionsource;

import com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource;
import com.google.gson.annotations.SerializedName;

public final class CashbackImpressionSource extends BaseImpressionSource {

    @SerializedName("coupon_code")
    private final String couponCode;

    @SerializedName("cashback")
    private final String cashback;

    public CashbackImpressionSource(String cashback) {
        // Null goes up as the inherited impression_source, so this payload is identified only by
        // its own two fields.
        super(null);
        couponCode = "";
        this.cashback = cashback;
    }

}
