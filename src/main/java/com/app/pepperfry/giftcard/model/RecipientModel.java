/*
 * Holds a recipient's first name, last name, message, pincode and email as Gson fields under
 * "fname", "lname", "message", "pincode" and "email". It also implements Parcelable, and only the
 * two name fields have getters.
 */
package com.app.pepperfry.giftcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RecipientModel implements Parcelable {
    @SerializedName("fname")
    private String firstName;
    @SerializedName("lname")
    private String lastName;
    @SerializedName("message")
    private String message;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("email")
    private String email;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0 because the class holds only strings and no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
