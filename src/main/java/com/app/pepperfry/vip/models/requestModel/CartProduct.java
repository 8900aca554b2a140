/*
 * One cart line in a request: fifteen JSON-mapped fields plus an isChecked flag. Only five fields
 * can be set, all through the mask constructor; the other ten are always null, and qty falls back
 * to 0 when its bit is set. The no-arg and five-argument constructors pass fixed masks, and
 * whether isChecked ends true depends on bit 0x8000 alone. toString, hashCode and equals cover all
 * sixteen fields in declaration order, with isChecked last.
 */
package com.app.pepperfry.vip.models.requestModel;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

public final class CartProduct {

    @SerializedName("type")
    private final String type;

    @SerializedName("product_id")
    private final String productId;

    @SerializedName("qty")
    private final Integer qty;

    @SerializedName("parent_id")
    private final String parentId;

    @SerializedName("analytics_data")
    private final String analyticsData;

    @SerializedName("email")
    private final String email;

    @SerializedName("from")
    private final String from;

    @SerializedName("giftcard_details")
    private final String giftCardDetails;

    /**
     * price is kept as a String, not a number, and nothing here sets it to anything but null.
     */
    @SerializedName("price")
    private final String price;

    @SerializedName("registry_details")
    private final String registryDetails;

    @SerializedName("registry_id")
    private final String registryId;

    @SerializedName("super_attribute_code")
    private final String superAttributeCode;

    @SerializedName("tenure")
    private final String tenure;

    @SerializedName("to")
    private final String to;

    @SerializedName("insurance_data")
    private final InsuranceData insuranceData;

    /**
     * Public and not final, so it is the one field callers may change after construction. It takes
     * part in equals and hashCode, so changing it while the object sits in a hash-based collection
     * leaves the entry filed under its old hash.
     */
    @ParseField
    public boolean isChecked;

    public CartProduct() {
        // 65535 is 0xFFFF, which sets every bit the mask constructor reads, including 0x8000. All
        // arguments are dropped, qty becomes 0, the other fields become null, and isChecked ends
        // up true.
        this(null, null, null, null, null, 65535);
    }

    /** A checked cart line: type, product id, quantity, parent id and super attribute code. */
    public CartProduct(String type, String productId, Integer qty, String parentId, String superAttributeCode) {
        // Mask 0x8000 sets none of the argument bits, so all five values are kept as given,
        // including a null qty, and only the checked flag is turned on.
        this(type, productId, qty, parentId, superAttributeCode, 0x8000);
    }

    // each set bit of defaultsMask replaces the matching argument with its default;
    // bit 0x8000 marks the product as checked
    public /* synthetic */ CartProduct(
            String str,
            String str2,
            Integer num,
            String str3,
            String str4,
            int i
    ) {
        // Bit layout: 1 type, 2 productId, 4 qty, 8 parentId, 0x800 superAttributeCode, 0x8000
        // isChecked; the bits in between are not read. Example: mask 0x0804 keeps type, productId
        // and parentId, sets qty to 0 and superAttributeCode to null, and leaves isChecked false.
        this.type = (i & 1) != 0 ? null : str;
        this.productId = (i & 2) != 0 ? null : str2;
        this.qty = (i & 4) != 0 ? Integer.valueOf(0) : num;
        this.parentId = (i & 8) != 0 ? null : str3;
        // These ten fields take no argument, so every CartProduct has them null.
        this.analyticsData = null;
        this.email = null;
        this.from = null;
        this.giftCardDetails = null;
        this.price = null;
        this.registryDetails = null;
        this.registryId = null;
        this.superAttributeCode = (i & 0x800) != 0 ? null : str4;
        this.tenure = null;
        this.to = null;
        this.insuranceData = null;
        // Unlike the argument bits, a set 0x8000 turns a value on instead of dropping an argument.
        this.isChecked = (i & 0x8000) != 0;
    }

    @Override
    public String toString() {
        // Prints as Product(...) rather than under the class name, and null fields show as the
        // text null.
        return new StringBuilder("Product(type=")
                .append(this.type)
                .append(", productId=")
                .append(this.productId)
                .append(", qty=")
                .append(this.qty)
                .append(", parentId=")
                .append(this.parentId)
                .append(", analyticsData=")
                .append(this.analyticsData)
                .append(", email=")
                .append(this.email)
                .append(", from=")
                .append(this.from)
                .append(", giftCardDetails=")
                .append(this.giftCardDetails)
                .append(", price=")
                .append(this.price)
                .append(", registryDetails=")
                .append(this.registryDetails)
                .append(", registryId=")
                .append(this.registryId)
                .append(", superAttributeCode=")
                .append(this.superAttributeCode)
                .append(", tenure=")
                .append(this.tenure)
                .append(", to=")
                .append(this.to)
                .append(", insuranceData=")
                .append(this.insuranceData)
                .append(", isChecked=").append(this.isChecked).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Chains the fifteen object fields, each as its hash (or 0) times 31, then adds 1 or 0 for
        // isChecked. Two lines that differ only in isChecked therefore hash to values one apart.
        String str = this.type;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.productId;
        int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.qty;
        int result3 = (result2 + (num != null ? num.hashCode() : 0)) * 31;
        String str3 = this.parentId;
        int result4 = (result3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.analyticsData;
        int result5 = (result4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.email;
        int result6 = (result5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.from;
        int result7 = (result6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.giftCardDetails;
        int result8 = (result7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.price;
        int result9 = (result8 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.registryDetails;
        int result10 = (result9 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.registryId;
        int result11 = (result10 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.superAttributeCode;
        int result12 = (result11 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.tenure;
        int result13 = (result12 + (str12 != null ? str12.hashCode() : 0)) * 31;
        String str13 = this.to;
        int result14 = (result13 + (str13 != null ? str13.hashCode() : 0)) * 31;
        InsuranceData insuranceData = this.insuranceData;
        return ((result14 + (insuranceData != null ? insuranceData.hashCode() : 0)) * 31) + (this.isChecked ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true and other types return false. The fifteen object fields go through
        // the helper call in declaration order, and isChecked, a primitive, is compared with !=
        // last.
        if (this != obj) {
            if (!(obj instanceof CartProduct)) {
                return false;
            }
            CartProduct product = (CartProduct) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.type, product.type)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.productId, product.productId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.qty, product.qty)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.parentId, product.parentId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.analyticsData, product.analyticsData)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.email, product.email)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.from, product.from)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.giftCardDetails, product.giftCardDetails)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.price, product.price)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.registryDetails, product.registryDetails)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.registryId, product.registryId)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.superAttributeCode, product.superAttributeCode)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.tenure, product.tenure)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.to, product.to)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.insuranceData, product.insuranceData)) {
                return false;
            }
            if (this.isChecked != product.isChecked) {
                return false;
            }
        }
        return true;
    }

    /**
     * This is the only getter, so productId is the one field other code can read back directly.
     */
    public final String getProductId() {
        return this.productId;
    }
}
