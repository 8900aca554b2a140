/*
 * Carries five price-label strings bound from the price, special_price, save_text, coupon_discount
 * and retail_discount JSON keys. The fields are mutable, but the class offers no getters or
 * setters, so outside code sees them only through equals, hashCode and toString. All three methods
 * walk the same five fields in the same order.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import com.google.gson.annotations.SerializedName;

public final class VIPLabelModel {

    /**
     * The field is non-final and has no initialiser, so it stays null until JSON binding writes
     * it.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("save_text")
    private String saveText;

    @SerializedName("coupon_discount")
    private String couponDiscount;

    @SerializedName("retail_discount")
    private String retailDiscount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VIPLabelModel)) {
            return false;
        }

        VIPLabelModel vipLabelModel = (VIPLabelModel) other;
        // Returns false at the first field pair that fails b.f, checking price first and
        // retailDiscount last.
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.price, (Object) vipLabelModel.price)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.specialPrice, (Object) vipLabelModel.specialPrice)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.saveText, (Object) vipLabelModel.saveText)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.couponDiscount, (Object) vipLabelModel.couponDiscount)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f((Object) this.retailDiscount, (Object) vipLabelModel.retailDiscount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String price = this.price;
        int i = 0;
        // A null string counts as 0, and every term but the last is multiplied by 31 once per
        // later field. Example: price "1" (hash 49) alone gives 49*31^4 = 49*923521 = 45252529.
        int result = (price != null ? price.hashCode() : 0) * 31;
        String specialPrice = this.specialPrice;
        result = (result + (specialPrice != null ? specialPrice.hashCode() : 0)) * 31;
        String saveText = this.saveText;
        result = (result + (saveText != null ? saveText.hashCode() : 0)) * 31;
        String couponDiscount = this.couponDiscount;
        result = (result + (couponDiscount != null ? couponDiscount.hashCode() : 0)) * 31;
        String retailDiscount = this.retailDiscount;
        if (retailDiscount != null) {
            i = retailDiscount.hashCode();
        }
        return result + i;
    }

    @Override
    public final String toString() {
        // The labels use the JSON key spellings, such as special_price, rather than the Java field
        // names.
        StringBuilder sb = new StringBuilder("VIPLabelModel(price=");
        sb.append((Object) price);
        sb.append(", special_price=");
        sb.append((Object) specialPrice);
        sb.append(", save_text=");
        sb.append((Object) saveText);
        sb.append(", coupon_discount=");
        sb.append((Object) couponDiscount);
        sb.append(", retail_discount=");
        return sb.append(retailDiscount).append(')').toString();
    }
}
