/*
 * Carries a gift card balance lookup result as Gson parses it. The fields are card, pin, amount,
 * transaction id, approval code, response message, balance, expiry date and note, all kept as
 * strings. Gson builds parsed instances through the no-arg constructor. The one-arg constructor
 * builds a refusal locally, setting only the message. equals and hashCode cover all nine fields in
 * the same order, and four of them have getters.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class GiftCardBalanceModel {

    /**
     * Amounts and balances stay as raw strings here. Nothing in this class parses them to numbers,
     * so callers must do that before any arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("card")
    private String card;

    @SerializedName("pin")
    private String pin;

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("ApprovalCode")
    private String approvalCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("balance")
    private String balance;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("note")
    private String note;

    @Override
    public String toString() {
        // Prints all nine fields, card and pin included, with null fields shown as the text null.
        return "GiftCardBalanceModel(amount=" + ((Object) this.amount) + ", card=" + ((Object) this.card) + ", pin=" + ((Object) this.pin) + ", transactionId=" + ((Object) this.transactionId) + ", approvalCode=" + ((Object) this.approvalCode) + ", responseMessage=" + ((Object) this.responseMessage) + ", balance=" + ((Object) this.balance) + ", expiryDate=" + ((Object) this.expiryDate) + ", note=" + ((Object) this.note) + ')';
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getNote() {
        return this.note;
    }

    /** Why a card was refused, or the card service's word on a balance. */
    public final String getResponseMessage() {
        return this.responseMessage;
    }

    /**
     * Leaves every field null until Gson sets the ones whose keys appear in the JSON.
     */
    public GiftCardBalanceModel() {
    }

    /** A refusal: the reason only, no balance. */
    public GiftCardBalanceModel(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftCardBalanceModel)) {
            return false;
        }
        GiftCardBalanceModel giftCardBalanceModel = (GiftCardBalanceModel) obj;
        // The fields pass through b.f one by one in declaration order, and the first rejected pair
        // returns false.
        if (!b.f(this.amount, giftCardBalanceModel.amount)) {
            return false;
        }
        if (!b.f(this.card, giftCardBalanceModel.card)) {
            return false;
        }
        if (!b.f(this.pin, giftCardBalanceModel.pin)) {
            return false;
        }
        if (!b.f(this.transactionId, giftCardBalanceModel.transactionId)) {
            return false;
        }
        if (!b.f(this.approvalCode, giftCardBalanceModel.approvalCode)) {
            return false;
        }
        if (!b.f(this.responseMessage, giftCardBalanceModel.responseMessage)) {
            return false;
        }
        if (!b.f(this.balance, giftCardBalanceModel.balance)) {
            return false;
        }
        if (!b.f(this.expiryDate, giftCardBalanceModel.expiryDate)) {
            return false;
        }
        return b.f(this.note, giftCardBalanceModel.note);
    }

    @Override
    public int hashCode() {
        String str = this.amount;
        int i = 0;
        // Nine fields fold in as (acc + hash) * 31, with 0 for null. If only note is "a", the
        // result is 97, since every earlier term is 0 and note gets no multiplier. If only amount
        // is set, its hash is multiplied by 31 eight times and wraps as an int.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.card;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.pin;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.transactionId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.approvalCode;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.responseMessage;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.balance;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.expiryDate;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.note;
        // note is the last field, so it is added without the *31 step.
        if (str9 != null) {
            i = str9.hashCode();
        }
        return hashCode8 + i;
    }
}
