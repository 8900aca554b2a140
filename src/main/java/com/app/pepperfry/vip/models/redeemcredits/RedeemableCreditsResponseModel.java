/*
 * Models the response for redeemable credits: seven Gson-mapped fields, of which only
 * redeemableCredits has a getter. The no-arg constructor fills in FALSE and 0 as defaults. When
 * Gson builds the object through that constructor, it overwrites only the keys the JSON carries,
 * so a missing key keeps its default instead of becoming null. The value methods read all seven
 * fields in declaration order.
 */
package com.app.pepperfry.vip.models.redeemcredits;

import com.google.gson.annotations.SerializedName;

public final class RedeemableCreditsResponseModel {
    /**
     * The keys cashbackAllowed and is_cashback_allowed map to two separate fields, and each is
     * compared and hashed on its own.
     */
    @SerializedName("cashbackAllowed")
    private final Boolean cashbackAllowed;
    @SerializedName("success")
    private final Boolean success;

    @SerializedName("final_price")
    private final Integer finalPrice;

    @SerializedName("redeemable_credits")
    private final Integer redeemableCredits;

    @SerializedName("promotional_credits")
    private final Integer promotionalCredits;

    @SerializedName("refund_credits")
    private final Integer refundCredits;

    @SerializedName("is_cashback_allowed")
    private final Boolean isCashbackAllowed;

    /**
     * Returns 0 on a default object, so a 0 here cannot tell a real zero balance from an absent
     * key.
     */
    public final Integer getRedeemableCredits() {
        return this.redeemableCredits;
    }

    public RedeemableCreditsResponseModel() {
        // success and isCashbackAllowed are copied from the field set just before them, so all
        // three booleans start as Boolean.FALSE. The chain depends on the order of these
        // assignments, because each one reads a final field that must already be set.
        this.cashbackAllowed = Boolean.FALSE;
        this.success = this.cashbackAllowed;
        this.finalPrice = 0;
        this.redeemableCredits = 0;
        this.promotionalCredits = 0;
        this.refundCredits = 0;
        this.isCashbackAllowed = this.success;
    }

    @Override
    public String toString() {
        return new StringBuilder("RedeemableCreditsResponseModel(cashbackAllowed=").append(this.cashbackAllowed)
                .append(", success=").append(this.success).append(", finalPrice=").append(this.finalPrice)
                .append(", redeemableCredits=").append(this.redeemableCredits).append(", promotionalCredits=")
                .append(this.promotionalCredits).append(", refundCredits=").append(this.refundCredits)
                .append(", isCashbackAllowed=").append(this.isCashbackAllowed).append(')').toString();
    }

    /**
     * Uses the same multiply-by-31 chain as the other models, but isCashbackAllowed, the last
     * field, is added without a final multiply; i stays 0 when it is null.
     */
    @Override
    public int hashCode() {
        Boolean bool = this.cashbackAllowed;
        int i = 0;
        int result = (bool != null ? bool.hashCode() : 0) * 31;
        Boolean bool2 = this.success;
        int result2 = (result + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        Integer num = this.finalPrice;
        int result3 = (result2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.redeemableCredits;
        int result4 = (result3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.promotionalCredits;
        int result5 = (result4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.refundCredits;
        int result6 = (result5 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Boolean bool3 = this.isCashbackAllowed;
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        return result6 + i;
    }

    /**
     * Identity returns true and a different type or null returns false. The seven fields are then
     * checked in declaration order, and the first pair the helper rejects ends with false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RedeemableCreditsResponseModel)) {
                return false;
            }
            RedeemableCreditsResponseModel redeemableCreditsResponseModel = (RedeemableCreditsResponseModel) obj;
            if (!ch.qos.logback.core.pattern.util.b.f(this.cashbackAllowed, redeemableCreditsResponseModel.cashbackAllowed)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.success, redeemableCreditsResponseModel.success)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.finalPrice, redeemableCreditsResponseModel.finalPrice)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.redeemableCredits, redeemableCreditsResponseModel.redeemableCredits)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.promotionalCredits, redeemableCreditsResponseModel.promotionalCredits)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.refundCredits, redeemableCreditsResponseModel.refundCredits)) {
                return false;
            }
            if (!ch.qos.logback.core.pattern.util.b.f(this.isCashbackAllowed, redeemableCreditsResponseModel.isCashbackAllowed)) {
                return false;
            }
        }
        return true;
    }
}
