/*
 * Holds one recommended-product entry read from JSON. Each field is mapped to a response key by
 * its annotation and exposed read-only through a getter. No setter or constructor assigns a field,
 * so values come only from deserialization and stay null when a key is absent. toString, hashCode
 * and equals all walk the same eight fields in declaration order, and toString also prints a fixed
 * inWishlist=false that no field backs.
 */
package com.app.pepperfry.vip.models.recommanded;

import com.google.gson.annotations.SerializedName;

public final class RecommendedWidgetItem {

    @SerializedName("image")
    private String image;

    @SerializedName("newUrl")
    private String newUrl;

    /**
     * Prices are boxed Float, so a missing price reads as null rather than 0; a caller that
     * unboxes a getter result must check for null first.
     */
    @SerializedName("special_price")
    private Float specialPrice;

    @SerializedName("price")
    private Float price;

    @SerializedName("you_pay_price")
    private Float youPayPrice;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private Integer id;

    /**
     * Boxed Integer like id, so null means the response had no save_percent key.
     */
    @SerializedName("save_percent")
    private Integer savePercent;

    public String getImage() {
        return image;
    }

    public String getNewUrl() {
        return newUrl;
    }

    public Float getSpecialPrice() {
        return specialPrice;
    }

    public Float getPrice() {
        return price;
    }

    public Float getYouPayPrice() {
        return youPayPrice;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSavePercent() {
        return savePercent;
    }

    /**
     * Fields are appended in declaration order and null ones print as the text null, so an item
     * with nothing filled in prints every field as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("WidgetItems(image=").append(this.image).append(", newUrl=")
                .append(this.newUrl).append(", specialPrice=").append(this.specialPrice).append(", price=")
                .append(this.price).append(", youPayPrice=").append(this.youPayPrice).append(", name=")
                .append(this.name).append(", id=").append(this.id).append(", savePercent=").append(this.savePercent)
                .append(", inWishlist=").append(false).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash (0 for null) and multiplies by 31. For example, with
        // only savePercent = 5 set, every earlier step stays 0 and the result is (0 + 5) * 31 + 0
        // = 155.
        String str = this.image;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.newUrl;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        Float f = this.specialPrice;
        int result3 = (result2 + (f != null ? f.hashCode() : 0)) * 31;
        Float f2 = this.price;
        int result4 = (result3 + (f2 != null ? f2.hashCode() : 0)) * 31;
        Float f3 = this.youPayPrice;
        int result5 = (result4 + (f3 != null ? f3.hashCode() : 0)) * 31;
        String str3 = this.name;
        int result6 = (result5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.id;
        int result7 = (result6 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.savePercent;
        // the wishlist flag is always false and contributes nothing
        return ((result7 + (num2 != null ? num2.hashCode() : 0)) * 31) + 0;
    }

    /**
     * Returns true at once for the same reference and false for anything that is not a
     * RecommendedWidgetItem, including null. Otherwise it checks the eight fields in the order
     * hashCode uses and stops at the first field the helper call rejects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RecommendedWidgetItem)) {
                return false;
            }
            RecommendedWidgetItem widgetItems = (RecommendedWidgetItem) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.image, widgetItems.image)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.newUrl, widgetItems.newUrl)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.specialPrice, widgetItems.specialPrice)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.price, widgetItems.price)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.youPayPrice, widgetItems.youPayPrice)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.name, widgetItems.name)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.id, widgetItems.id)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.savePercent, widgetItems.savePercent)) {
                return false;
            }
        }
        return true;
    }
}
