/*
 * Request body for a buy-now call, mapping product, parent, quantity and source, plus nested
 * tracking and insurance objects, to JSON keys. Values are set only through the mask constructor,
 * where each set bit picks a default over the matching argument. insuranceData is never taken from
 * an argument and always stays null.
 */
package com.app.pepperfry.vip.models.requestModel;

import com.google.gson.annotations.SerializedName;

public final class BuyNowRequest {

    @SerializedName("lms_data")
    private final LmsDataRequest lmsData;


    @SerializedName("parent_id")
    private final String parentId;


    @SerializedName("product_id")
    private final String productId;

    @SerializedName("qty")
    private final Integer qty;

    @SerializedName("source")
    private final String source;

    @SerializedName("insurance_data")
    private final InsuranceData insuranceData;

    public BuyNowRequest() {
        // Mask 63 sets bits 1 through 16, so every argument is ignored: qty becomes 0 and the
        // other fields become null.
        this(null, null, null, null, null, 63);
    }

    // each set bit of defaultsMask replaces the matching argument with its default
    public BuyNowRequest(LmsDataRequest lmsDataRequest, String str, String str2, Integer num, String str3, int defaultsMask) {
        // Bits map by argument position: 1 lmsData, 2 parentId, 4 productId, 8 qty, 16 source.
        // Example: mask 8 with num = 3 gives qty 0, while mask 0 keeps 3.
        this.lmsData = (defaultsMask & 1) != 0 ? null : lmsDataRequest;
        this.parentId = (defaultsMask & 2) != 0 ? null : str;
        this.productId = (defaultsMask & 4) != 0 ? null : str2;
        // qty defaults to 0 rather than null, so under Gson's default settings a default request
        // still carries qty while the null fields are left out.
        this.qty = (defaultsMask & 8) != 0 ? Integer.valueOf(0) : num;
        this.source = (defaultsMask & 16) != 0 ? null : str3;
        this.insuranceData = null;
    }

    public String toString() {
        return new StringBuilder("BuyNowRequest(lmsData=").append(this.lmsData).append(", parentId=")
                .append(this.parentId).append(", productId=").append(this.productId).append(", qty=").append(this.qty)
                .append(", source=").append(this.source).append(", insuranceData=").append(this.insuranceData)
                .append(')').toString();
    }

    /**
     * Hashes the six fields in declaration order, each as its hash (or 0) times 31, and adds
     * insuranceData last without a multiply. lmsData and insuranceData hash through their own
     * hashCode.
     */
    public int hashCode() {
        LmsDataRequest lmsDataRequest = this.lmsData;
        int result = (lmsDataRequest != null ? lmsDataRequest.hashCode() : 0) * 31;
        String str = this.parentId;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.productId;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.qty;
        int result4 = (result3 + (num != null ? num.hashCode() : 0)) * 31;
        String str3 = this.source;
        int result5 = (result4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        InsuranceData insuranceData = this.insuranceData;
        return result5 + (insuranceData != null ? insuranceData.hashCode() : 0);
    }

    /**
     * Identity is true and other types are false; then the fields are checked in declaration order
     * until the helper call rejects one.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BuyNowRequest)) {
                return false;
            }
            BuyNowRequest buyNowRequest = (BuyNowRequest) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.lmsData, buyNowRequest.lmsData)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.parentId, buyNowRequest.parentId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.productId, buyNowRequest.productId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.qty, buyNowRequest.qty)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.source, buyNowRequest.source)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.insuranceData, buyNowRequest.insuranceData)) {
                return false;
            }
        }
        return true;
    }
}
