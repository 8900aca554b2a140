/*
 * The redeem section of the gift card page. It nests a check-balance block, a content block and a
 * FAQ footer, read by Gson from the keys check_balance, content and footer. All three have
 * getters, and all three feed equals and hashCode.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class RedeemModel {

    @SerializedName("check_balance")
    private CheckBalanceModel checkBalance;

    @SerializedName("content")
    private ContentModel content;

    @SerializedName("footer")
    private FaqModel footer;

    @Override
    public String toString() {
        return "RedeemModel(checkBalance=" + this.checkBalance + ", content=" + this.content + ", footer=" + this.footer + ')';
    }

    public final CheckBalanceModel getCheckBalance() {
        return this.checkBalance;
    }

    public final ContentModel getContent() {
        return this.content;
    }

    public final FaqModel getFooter() {
        return this.footer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedeemModel)) {
            return false;
        }
        RedeemModel redeemModel = (RedeemModel) obj;
        // The three nested models are compared in order through b.f, and the first rejected pair
        // returns false.
        if (!b.f(this.checkBalance, redeemModel.checkBalance)) {
            return false;
        }
        if (!b.f(this.content, redeemModel.content)) {
            return false;
        }
        return b.f(this.footer, redeemModel.footer);
    }

    @Override
    public int hashCode() {
        // Computed as (checkBalance * 31 + content) * 31 + footer, with 0 for null. So
        // checkBalance's hash is multiplied by 961, and with only footer set the result is
        // footer's own hash.
        return ((((this.checkBalance == null ? 0 : this.checkBalance.hashCode()) * 31) + (this.content == null ? 0 : this.content.hashCode())) * 31) + (this.footer == null ? 0 : this.footer.hashCode());
    }
}
