/*
 * Describes a coupon's cashback as received in JSON: a status, display texts with and without a
 * charity variant, an info string and two cashback amounts kept as Strings. getCashbackAmt() and
 * getCashback() both return the same cashback_amt value, while getCashbackCredited() returns the
 * separate cashback_amount. equals() and hashCode() both cover all eight fields in declaration
 * order.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class CouponCashbackModel {

    @SerializedName("status")
    private final Boolean status;

    @SerializedName("text")
    private final String text;

    @SerializedName("text_with_charity")
    private final String textWithCharity;

    @SerializedName("info")
    private final String info;

    /**
     * Amounts stay as Strings, so arithmetic needs parsing, and a missing key gives null rather
     * than 0.
     */
    @SerializedName("cashback_amt")
    private final String cashbackAmt;

    @SerializedName("cashback_amount")
    private final String cashbackAmount;

    @SerializedName("cashback_earn_text")
    private String cashbackEarnText;

    @SerializedName("cashback_earn_text_with_charity")
    private final String cashbackEarnTextWithCharity;

    @Override
    public String toString() {
        // In this text the label cashbackAmount shows the cashback_amt field and the label
        // cbAmount shows cashback_amount, so read logs by the JSON keys rather than the labels.
        return "CouponCashbackModel(status=" + status + ", text=" + text + ", textWithCharity=" + textWithCharity + ", info=" + info + ", cashbackAmount=" + cashbackAmt + ", cbAmount=" + cashbackAmount + ", cashback_earn_text=" + cashbackEarnText + ", cashback_earn_text_with_charity=" + cashbackEarnTextWithCharity + ')';
    }

    public String getCashbackAmt() {
        return cashbackAmt;
    }

    /** The cashback the coupon gives (cashback_amt), under the name the cart code uses. */
    public String getCashback() {
        return cashbackAmt;
    }

    /** The cashback credited to the wallet (cashback_amount). */
    public String getCashbackCredited() {
        return cashbackAmount;
    }

    public String getCashbackEarnText() {
        return cashbackEarnText;
    }

    public String getCashbackEarnTextWithCharity() {
        return cashbackEarnTextWithCharity;
    }

    public String getInfo() {
        return info;
    }

    public String getText() {
        return text;
    }

    /**
     * Sets status to false rather than null. When Gson builds an instance through this
     * constructor, a response without a status key still reports false, while every other missing
     * key stays null.
     */
    public CouponCashbackModel() {
        this.status = false;
        this.text = null;
        this.textWithCharity = null;
        this.info = null;
        this.cashbackAmt = null;
        this.cashbackAmount = null;
        this.cashbackEarnText = null;
        this.cashbackEarnTextWithCharity = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponCashbackModel)) {
            return false;
        }

        CouponCashbackModel couponCashbackModel = (CouponCashbackModel) o;

        // Compares the fields in declaration order through b.f and returns false at the first pair
        // it rejects. The result of b.f for the last pair is returned directly.
        if (!ch.qos.logback.core.pattern.util.b.f(status, couponCashbackModel.status)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(text, couponCashbackModel.text)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(textWithCharity, couponCashbackModel.textWithCharity)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(info, couponCashbackModel.info)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(cashbackAmt, couponCashbackModel.cashbackAmt)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(cashbackAmount, couponCashbackModel.cashbackAmount)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(cashbackEarnText, couponCashbackModel.cashbackEarnText)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(cashbackEarnTextWithCharity, couponCashbackModel.cashbackEarnTextWithCharity);
    }


    @Override
    public int hashCode() {
        // Null fields count as 0. For example, with status true (Boolean hash 1231) and every
        // other field null, the result is 1231 after the first step and is then multiplied by 31
        // seven more times, wrapping on int overflow.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (textWithCharity != null ? textWithCharity.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (cashbackAmt != null ? cashbackAmt.hashCode() : 0);
        result = 31 * result + (cashbackAmount != null ? cashbackAmount.hashCode() : 0);
        result = 31 * result + (cashbackEarnText != null ? cashbackEarnText.hashCode() : 0);
        result = 31 * result + (cashbackEarnTextWithCharity != null ? cashbackEarnTextWithCharity.hashCode() : 0);

        return result;
    }

}
