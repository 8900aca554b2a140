/*
 * Describes another shape of a cart price-summary row: six mutable strings that Gson maps from
 * JSON, parcelled with writeValue/readValue, which tag each entry with its type so that nulls
 * round-trip. Its parcel order (label, value, tag, charity value, note, sign) differs from
 * PriceSummary's, so a parcel from one class cannot be read as the other. Getters exist for label,
 * note, tag and value.
 */
package com.app.pepperfry.cart.models.cart_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PriceSummaryDraft implements Parcelable {

    public static final Creator<PriceSummaryDraft> CREATOR = new Creator<PriceSummaryDraft>() {

        @Override // android.os.Parcelable.Creator
        public final PriceSummaryDraft createFromParcel(Parcel parcel) {
            return new PriceSummaryDraft(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final PriceSummaryDraft[] newArray(int i) {
            return new PriceSummaryDraft[i];
        }
    };

    /**
     * Leaves every field null; Gson uses this no-args constructor and then sets the fields
     * reflectively.
     */
    public PriceSummaryDraft() {
    }

    /**
     * Private, so it is reached only through CREATOR. Each cast throws ClassCastException if that
     * parcel position holds a non-String value. The class loader only matters for values such as
     * Parcelables and is not needed to read strings.
     */
    private PriceSummaryDraft(Parcel parcel) {
        ClassLoader loader = String.class.getClassLoader();
        this.label = (String) parcel.readValue(loader);
        this.value = (String) parcel.readValue(loader);
        this.tag = (String) parcel.readValue(loader);
        this.valueWithCharity = (String) parcel.readValue(loader);
        this.note = (String) parcel.readValue(loader);
        this.sign = (String) parcel.readValue(loader);
    }

    @SerializedName("label")
    private String label;

    @SerializedName("note")
    private String note;

    @SerializedName("sign")
    private String sign;

    @SerializedName("tag")
    private String tag;

    @SerializedName("value")
    private String value;

    @SerializedName("value_with_charity")
    private String valueWithCharity;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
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

    public final String getValue() {
        return this.value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.label);
        parcel.writeValue(this.value);
        parcel.writeValue(this.tag);
        parcel.writeValue(this.valueWithCharity);
        parcel.writeValue(this.note);
        parcel.writeValue(this.sign);
    }
}
