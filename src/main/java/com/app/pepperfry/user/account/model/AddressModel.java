/*
 * Carries a postal address parsed from JSON and passed between Android components as a Parcelable,
 * plus two public flags, isSelected and isDefault, that have no JSON key of their own.
 * writeToParcel and the Parcel constructor walk the same sixteen values: thirteen strings, then
 * addressId, then the two flags as bytes. CREATOR routes unparceling through that constructor.
 * clone does not use Object.clone; it builds a new instance through the fifteen-argument
 * constructor.
 */
package com.app.pepperfry.user.account.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AddressModel implements Parcelable {
    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("status")
    private String status;

    @SerializedName("fname")
    private String firstName;

    @SerializedName("name")
    private String name;

    @SerializedName("lname")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("postalcode")
    private String postalcode;

    @SerializedName("address")
    private String address;

    @SerializedName("country")
    private String country;

    /**
     * addressId is the only numeric field. It travels through the parcel, but it is not part of
     * toString and has no parameter in the fifteen-argument constructor.
     */
    @SerializedName("address_id")
    private int addressId;

    /**
     * These flags are public and are read and written directly by callers. Unlike the fields
     * above, they carry no SerializedName key.
     */
    public boolean isSelected;
    public boolean isDefault;

    public AddressModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Each call passes the builder, one field, a quote character and the label of the next
        // field. addressId never appears in the resulting text.
        StringBuilder builder = new StringBuilder("AddressModel{id='");
        androidx.room.i.e(builder, entityId, '\'', ", status='");
        androidx.room.i.e(builder, status, '\'', ", fname='");
        androidx.room.i.e(builder, firstName, '\'', ", name='");
        androidx.room.i.e(builder, name, '\'', ", lname='");
        androidx.room.i.e(builder, lastName, '\'', ", email='");
        androidx.room.i.e(builder, email, '\'', ", mobile='");
        androidx.room.i.e(builder, mobile, '\'', ", city='");
        androidx.room.i.e(builder, city, '\'', ", state='");
        androidx.room.i.e(builder, state, '\'', ", country_id='");
        androidx.room.i.e(builder, countryId, '\'', ", postcode='");
        androidx.room.i.e(builder, postalcode, '\'', ", address='");
        androidx.room.i.e(builder, address, '\'', ", country='");
        androidx.room.i.e(builder, country, '\'', ", isSelected=");
        return builder.append(isSelected).append(", isDefault=").append(isDefault).append('}').toString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor. Changing one without the other
        // makes every later read pick up the wrong value.
        dest.writeString(entityId);
        dest.writeString(status);
        dest.writeString(firstName);
        dest.writeString(name);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(countryId);
        dest.writeString(postalcode);
        dest.writeString(address);
        dest.writeString(country);
        dest.writeInt(addressId);
        // Each flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    /**
     * There is no addressId parameter, so an instance built here, including one made by clone,
     * keeps addressId at 0.
     */
    public AddressModel(String entityId, String status, String firstName, String name, String lastName,
                        String email, String mobile, String city, String state, String countryId,
                        String postalcode, String address, String country, boolean isSelected, boolean isDefault) {

            this.entityId = entityId;
            this.status = status;
            this.firstName = firstName;
            this.name = name;
            this.lastName = lastName;
            this.email = email;
            this.mobile = mobile;
            this.city = city;
            this.state = state;
            this.countryId = countryId;
            this.postalcode = postalcode;
            this.address = address;
            this.country = country;
            this.isSelected = isSelected;
            this.isDefault = isDefault;

    }

    /**
     * Reads in exactly the order writeToParcel writes. Any byte other than 0 reads back as true.
     */
    public AddressModel(android.os.Parcel in) {
        this.entityId = in.readString();
        this.status = in.readString();
        this.firstName = in.readString();
        this.name = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.countryId = in.readString();
        this.postalcode = in.readString();
        this.address = in.readString();
        this.country = in.readString();
        this.addressId = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
    }


    /**
     * Android finds this CREATOR field by name. createFromParcel hands the parcel straight to the
     * Parcel constructor.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(android.os.Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Returns a new AddressModel built from the current field values, so reassigning a field on
     * either object afterwards does not affect the other. Nothing here calls super.clone, so the
     * declared CloneNotSupportedException is never thrown.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new AddressModel(entityId, status, firstName, name, lastName,
                email, mobile, city, state, countryId,
                postalcode, address, country, isSelected, isDefault);
    }


}
