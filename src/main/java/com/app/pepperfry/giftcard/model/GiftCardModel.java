/*
 * Top-level gift card page data parsed by Gson. It holds a page title, the titles for the buy and
 * redeem sections, and the nested BuyModel and RedeemModel that hold those sections. Only the two
 * nested models have getters. equals and hashCode compare all five fields in the same order.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class GiftCardModel {

    @SerializedName("title")
    private String title;

    @SerializedName("buy_title")
    private String buyTitle;

    @SerializedName("redeem_title")
    private String redeemTitle;

    @SerializedName("buy")
    private BuyModel buyModel;

    @SerializedName("redeem")
    private RedeemModel redeemModel;

    @Override
    public String toString() {
        return "GiftCardModel(title=" + ((Object) this.title) + ", buyTitle=" + ((Object) this.buyTitle) + ", redeemTitle=" + ((Object) this.redeemTitle) + ", buyModel=" + this.buyModel + ", redeemModel=" + this.redeemModel + ')';
    }

    public final BuyModel getBuyModel() {
        return this.buyModel;
    }

    public final RedeemModel getRedeemModel() {
        return this.redeemModel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCardModel)) {
            return false;
        }
        GiftCardModel giftCardModel = (GiftCardModel) obj;
        // Strings are compared first, then the two nested models, each through b.f. The first
        // rejected pair returns false.
        if (!b.f(this.title, giftCardModel.title)) {
            return false;
        }
        if (!b.f(this.buyTitle, giftCardModel.buyTitle)) {
            return false;
        }
        if (!b.f(this.redeemTitle, giftCardModel.redeemTitle)) {
            return false;
        }
        if (!b.f(this.buyModel, giftCardModel.buyModel)) {
            return false;
        }
        return b.f(this.redeemModel, giftCardModel.redeemModel);
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // title's hash is multiplied by 31 four times before the end. For example, if only
        // redeemTitle is "a", the result is 97 * 31 * 31 = 93217.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.buyTitle;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.redeemTitle;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // buyModel and redeemModel are folded in inline, each counting as 0 when null. redeemModel
        // is added last with no multiplier.
        return ((((hashCode2 + i) * 31) + (this.buyModel == null ? 0 : this.buyModel.hashCode())) * 31) + (this.redeemModel == null ? 0 : this.redeemModel.hashCode());
    }
}
