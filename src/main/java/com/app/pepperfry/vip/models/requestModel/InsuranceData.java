/*
 * Insurance details nested inside BuyNowRequest and CartProduct, with four JSON-mapped fields. The
 * only constructor sets isActive to 0 and the rest to null, and no other code here assigns them,
 * so other values come only from deserialization. hashCode and equals read the four fields in
 * declaration order.
 */
package com.app.pepperfry.vip.models.requestModel;

import com.google.gson.annotations.SerializedName;

public final class InsuranceData {

    /**
     * isActive is an Integer flag, not a Boolean, and it defaults to 0 rather than null.
     */
    @SerializedName("is_active")
    private final Integer isActive;

    @SerializedName("pds_url")
    private final String pdsUrl;

    @SerializedName("price")
    private final String price;

    @SerializedName("variant")
    private final String variant;

    public InsuranceData() {
        this.isActive = 0;
        this.pdsUrl = null;
        this.price = null;
        this.variant = null;
    }

    public String toString() {
        return new StringBuilder("InsuranceData(isActive=").append(this.isActive)
                .append(", pdsUrl=").append(this.pdsUrl).append(", price=").append(this.price).append(", variant=").append(this.variant).append(')').toString();
    }

    /**
     * Integer 0 hashes to 0, so a default instance hashes to 0, the same as an instance with every
     * field null.
     */
    public int hashCode() {
        Integer num = this.isActive;
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str = this.pdsUrl;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.price;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.variant;
        return result3 + (str3 != null ? str3.hashCode() : 0);
    }

    /**
     * Identity is true and other types are false; then the four fields are checked in order until
     * one is rejected.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InsuranceData)) {
                return false;
            }
            InsuranceData insuranceData = (InsuranceData) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.isActive, insuranceData.isActive)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.pdsUrl, insuranceData.pdsUrl)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.price, insuranceData.price)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.variant, insuranceData.variant)) {
                return false;
            }
        }
        return true;
    }
}
