/*
 * Header and sub-header text read by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes header and then subHeader. The Creator reads two strings back into the
 * two-argument constructor in that same order. The no-argument constructor leaves both fields
 * null. equals and hashCode both use just these two fields.
 */
package com.app.pepperfry.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class PincodeHeaderModel implements Parcelable {

    @SerializedName(value = "header")
    private String header;

    @SerializedName(value = "sub_header")
    private String subHeader;

    /**
     * Android looks up this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<PincodeHeaderModel> CREATOR = new Creator();
    public PincodeHeaderModel(String header, String subheader) {
        this.header = header;
        this.subHeader = subheader;
    }

    public PincodeHeaderModel() {

    }

    public String toString() {
        return "PincodeHeader(header=" + this.header + ", subHeader=" + this.subHeader + ')';
    }

    public final String getHeader() {
        return this.header;
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PincodeHeaderModel)) {
            return false;
        }
        PincodeHeaderModel pincodeHeader = (PincodeHeaderModel) obj;
        if (!b.f(this.header, pincodeHeader.header)) {
            return false;
        }
        if (!b.f(this.subHeader, pincodeHeader.subHeader)) {
            return false;
        }
        return true;
    }

    /**
     * Worked example: with header "a" and subHeader null, the result is 97 times 31 plus 0, which
     * is 3007.
     */
    public int hashCode() {
        int i;
        String str = this.header;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        int i3 = i * 31;
        str = this.subHeader;
        if (str != null) {
            i2 = str.hashCode();
        }
        return i3 + i2;
    }

    public void writeToParcel(Parcel parcel, int i) {
        b.m(parcel, "out");
        parcel.writeString(this.header);
        parcel.writeString(this.subHeader);
    }

    public static final class Creator implements Parcelable.Creator<PincodeHeaderModel> {
        public final PincodeHeaderModel createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments from left to right, so the first string read becomes
            // header. Changing the write order without matching it here would swap the two texts
            // after a round trip.
            return new PincodeHeaderModel(parcel.readString(), parcel.readString());
        }

        public final PincodeHeaderModel[] newArray(int i) {
            return new PincodeHeaderModel[i];
        }
    }
}
