/*
 * Carries a buyer's first name, last name, email and mobile. Gson maps them to and from JSON under
 * lowercase keys, and Android passes them between components as a Parcelable. writeToParcel and
 * the nested Creator both use the order firstName, lastName, email, mobile, so changing the order
 * on one side only would shuffle values on read-back. equals and hashCode cover all four fields.
 */
package com.app.pepperfry.giftcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BuyGiftCardUserModel implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when unparcelling, so without it the
     * class cannot be read back from a Parcel.
     */
    public static final Parcelable.Creator<BuyGiftCardUserModel> CREATOR = new Creator();
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("lastname")
    private String lastName;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;

    public BuyGiftCardUserModel(String str, String str2, String str3, String str4) {
        this.firstName = str;
        this.lastName = str2;
        this.email = str3;
        this.mobile = str4;
    }

    /**
     * Leaves every field null. Gson can use this constructor before setting fields by reflection.
     */
    public BuyGiftCardUserModel() {
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BuyGiftCardUserModel(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", mobile=");
        return sb.append(this.mobile).append(')').toString();
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMobile() {
        return this.mobile;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are involved.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyGiftCardUserModel)) {
            return false;
        }
        BuyGiftCardUserModel buyGiftCardUserModel = (BuyGiftCardUserModel) obj;
        // Fields are compared in declaration order, and the first failed check returns false.
        if (!ch.qos.logback.core.pattern.util.b.f(this.firstName, buyGiftCardUserModel.firstName)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.lastName, buyGiftCardUserModel.lastName)) {
            return false;
        }
        if (!ch.qos.logback.core.pattern.util.b.f(this.email, buyGiftCardUserModel.email)) {
            return false;
        }
        return ch.qos.logback.core.pattern.util.b.f(this.mobile, buyGiftCardUserModel.mobile);
    }

    /**
     * Computes ((h(first)*31+h(last))*31+h(email))*31+h(mobile) with null as 0, so a model with
     * every field null hashes to 0.
     */
    public final int hashCode() {
        String str = this.firstName;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.email;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.mobile;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ch.qos.logback.core.pattern.util.b.m(parcel, "out");
        // This is the order on the wire, and createFromParcel must read in exactly the same order.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.mobile);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            ch.qos.logback.core.pattern.util.b.m(parcel, "parcel");
            // Java evaluates the four readString arguments left to right, which keeps them lined
            // up with the writes in writeToParcel.
            return new BuyGiftCardUserModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            // Returns an array of i nulls, which Parcel uses when it reads typed arrays.
            return new BuyGiftCardUserModel[i];
        }
    }
}
