/*
 * Holds one row of the cart's price summary as strings that Gson fills from the JSON keys named in
 * @SerializedName, and carries that row between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the same seven strings in the same order, and
 * CREATOR.createFromParcel calls that constructor. Several accessors are aliases: getKey and
 * getCode both read tag, getValue and getValueStr read one field, and getAlternateValue,
 * getDisplayValue and getValueWithDonationStr read another. equals and hashCode cover all seven
 * fields, so a setter call changes the hash of an instance already stored in a hash-based
 * collection.
 */
package com.app.pepperfry.cart.models.cart_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PriceSummary implements Parcelable {

    /**
     * Android's Parcel finds the creator through a public static field that must be named exactly
     * CREATOR, so renaming or hiding it breaks unparcelling.
     */
    public static final PriceSummaryCreator CREATOR = new PriceSummaryCreator();

    @SerializedName("label")
    private final String label;

    @SerializedName("note")
    private final String note;

    /**
     * signSymbol, valueStr and valueWithDonationStr are not final because setters below write them
     * after parsing.
     */
    @SerializedName("sign")
    private String signSymbol;

    @SerializedName("tag")
    private final String tag;

    @SerializedName("value")
    private String valueStr;

    @SerializedName("value_with_charity")
    private String valueWithDonationStr;

    @SerializedName("value_without_cashback")
    private String valueWithoutCashback;

    /**
     * Parcel data has no field names, so the seven reads must follow writeToParcel's order
     * exactly; swapping two reads silently puts, for example, the tag into the value. A string
     * written as null reads back as null.
     */
    public PriceSummary(Parcel parcel) {
        ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
        String string = parcel.readString();
        String string2 = parcel.readString();
        String string3 = parcel.readString();
        String string4 = parcel.readString();
        String string5 = parcel.readString();
        String string6 = parcel.readString();
        String string7 = parcel.readString();
        // The reads happen into locals first and are assigned afterwards, so the assignment order
        // here does not matter; only the read order above does.
        this.label = string;
        this.valueStr = string2;
        this.valueWithDonationStr = string3;
        this.tag = string4;
        this.note = string5;
        this.signSymbol = string6;
        this.valueWithoutCashback = string7;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields print as "null", e.g. "PriceSummary(label=Total, valueStr=null, …,
     * valueWithoutCashback=null)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PriceSummary(label=");
        sb.append(this.label);
        sb.append(", valueStr=");
        sb.append(this.valueStr);
        sb.append(", valueWithDonationStr=");
        sb.append(this.valueWithDonationStr);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(", signSymbol=");
        sb.append(this.signSymbol);
        sb.append(", valueWithoutCashback=");
        return sb.append(this.valueWithoutCashback).append(')').toString();
    }

    /**
     * flags is ignored; the write order (label, value, charity value, tag, note, sign, value
     * without cashback) is the contract that the Parcel constructor reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
        parcel.writeString(this.label);
        parcel.writeString(this.valueStr);
        parcel.writeString(this.valueWithDonationStr);
        parcel.writeString(this.tag);
        parcel.writeString(this.note);
        parcel.writeString(this.signSymbol);
        parcel.writeString(this.valueWithoutCashback);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getValueStr() {
        return this.valueStr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceSummary)) {
            return false;
        }
        PriceSummary priceSummary = (PriceSummary) obj;
        // Each field pair goes through b.f in declaration order, and && stops at the first pair
        // that fails.
        return ch.qos.logback.core.pattern.util.b.f(this.label, priceSummary.label) && ch.qos.logback.core.pattern.util.b.f(this.valueStr, priceSummary.valueStr) && ch.qos.logback.core.pattern.util.b.f(this.valueWithDonationStr, priceSummary.valueWithDonationStr) && ch.qos.logback.core.pattern.util.b.f(this.tag, priceSummary.tag) && ch.qos.logback.core.pattern.util.b.f(this.note, priceSummary.note) && ch.qos.logback.core.pattern.util.b.f(this.signSymbol, priceSummary.signSymbol) && ch.qos.logback.core.pattern.util.b.f(this.valueWithoutCashback, priceSummary.valueWithoutCashback);
    }

    /** The row's key (its tag, e.g. "grand_total" or "giftcard_amount"). */
    public final String getKey() {
        return this.tag;
    }

    /**
     * Returns the same tag as getKey; both are read-only views of one field.
     */
    public final String getCode() {
        return this.tag;
    }

    public final String getValue() {
        return this.valueStr;
    }

    /** The value including the charity donation, used when the alternate amount applies. */
    public final String getAlternateValue() {
        return this.valueWithDonationStr;
    }

    public final String getValueWithDonationStr() {
        return this.valueWithDonationStr;
    }

    public final String getValueWithoutCashback() {
        return this.valueWithoutCashback;
    }

    /**
     * Uses the 31-multiplier scheme with null counted as 0. For example, with only tag = "a" (hash
     * 97) set, the value is 97·31·31·31 = 2889727, because tag is followed by three more fields.
     * Overflow wraps silently, as int arithmetic does.
     */
    public int hashCode() {
        String str = this.label;
        int lastHash = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.valueStr;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.valueWithDonationStr;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.tag;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.note;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.signSymbol;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.valueWithoutCashback;
        if (str7 != null) {
            lastHash = str7.hashCode();
        }
        return hashCode6 + lastHash;
    }

    public final void setValueStr(String str) {
        this.valueStr = str;
    }

    public final void setValueWithDonationStr(String str) {
        this.valueWithDonationStr = str;
    }

    /**
     * Writes the same field as setValueStr, so getValue and getValueStr both see the change.
     */
    public final void setValue(String str) {
        this.valueStr = str;
    }

    /** The value the price list shows when the donation applies (PriceSummaryAdapter2). */
    public final String getDisplayValue() {
        return this.valueWithDonationStr;
    }

    /**
     * Writes the charity field, not valueStr, so getValue is unaffected while getDisplayValue and
     * getAlternateValue change.
     */
    public final void setDisplayValue(String str) {
        this.valueWithDonationStr = str;
    }

    /**
     * It is declared against the raw Creator type, so createFromParcel returns Object and callers
     * cast; newArray still builds a typed PriceSummary[].
     */
    public static final class PriceSummaryCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
            return new PriceSummary(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PriceSummary[size];
        }
    }
}
