/*
 * Models one saved shipping or billing address. Gson fills it from JSON through the
 * @SerializedName keys after the no-argument constructor, and Android's Parcelable lets it be
 * written to and rebuilt from a Parcel. writeToParcel writes seventeen strings and then the opt-in
 * flag as an int. AddressParcelCreator reads them back in the same order straight into the
 * eighteen-argument constructor, so the write list and the constructor parameters must change
 * together. equals, hashCode, toString and the parcel all cover those eighteen fields; isDefault
 * stays out of equals, hashCode and toString.
 */
package com.app.pepperfry.checkoutAddress.model;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class ShippingBillingAddress implements Parcelable {

    /**
     * Android requires a public static CREATOR on a Parcelable to rebuild instances from a parcel;
     * this one is the nested AddressParcelCreator.
     */
    public static final Creator<ShippingBillingAddress> CREATOR = new AddressParcelCreator();
    @SerializedName("address")
    private String address;
    /**
     * getAddressId and getEntityId both return this one value, and setEntityId is the only way to
     * replace it after construction.
     */
    @SerializedName("entity_id")
    private String entityId;
    @SerializedName("address_tag")
    private String addressTag;
    @SerializedName("area")
    private String area;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    /**
     * postalcode and postcode are separate keys in separate fields. getPincode reads postcode
     * only, so a value sent only as postalcode is reachable only through getPostalcode.
     */
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("region")
    private String region;
    @SerializedName("state")
    private String state;
    @SerializedName("status")
    private String status;
    @SerializedName("street")
    private String street;
    /**
     * Both isTransactionalOptin and isWhatsappOptIn return this same flag.
     */
    @SerializedName("transactional_optin")
    private boolean transactionalOptin;
    /**
     * Neither constructor sets this field, so it stays null unless Gson reads is_default. Two
     * addresses that differ only here compare equal and hash the same.
     */
    @SerializedName("is_default")
    private String isDefault;

    /**
     * Assigns its arguments in parameter order, which is also the order createFromParcel reads
     * them. Several names differ from their fields: addressId goes to entityId, fname to
     * firstname, lname to lastname and transactional_optin to transactionalOptin. isDefault is
     * left null.
     */
    public ShippingBillingAddress(String addressId, String address_tag, String city, String country, String country_id, String fname, String lname, String mobile, String name, String postcode, String region, String status, String street, String state, String address, String postalcode, String area, boolean transactional_optin) {
        this.entityId = addressId;
        this.addressTag = address_tag;
        this.city = city;
        this.country = country;
        this.countryId = country_id;
        this.firstname = fname;
        this.lastname = lname;
        this.mobile = mobile;
        this.name = name;
        this.postcode = postcode;
        this.region = region;
        this.status = status;
        this.street = street;
        this.state = state;
        this.address = address;
        this.postalcode = postalcode;
        this.area = area;
        this.transactionalOptin = transactional_optin;
    }

    @Override
    public String toString() {
        // Prints fields under the constructor's parameter names, such as addressId for entityId
        // and fname for firstname, rather than the JSON keys; isDefault is not printed.
        return "ShippingBillingAddress(addressId=" + this.entityId + ", address_tag=" + this.addressTag + ", city=" + this.city + ", country=" + this.country + ", country_id=" + this.countryId + ", fname=" + this.firstname + ", lname=" + this.lastname + ", mobile=" + this.mobile + ", name=" + this.name + ", postcode=" + this.postcode + ", region=" + this.region + ", status=" + this.status + ", street=" + this.street + ", state=" + this.state + ", address=" + this.address + ", postalcode=" + this.postalcode + ", area=" + this.area + ", transactional_optin=" + this.transactionalOptin + ')';
    }

    /**
     * Left empty so Gson can create the object and then assign the fields from JSON; until then
     * every field is null or false.
     */
    public ShippingBillingAddress() {}

    public final String getStreet() {
        return this.street;
    }

    public final boolean isTransactionalOptin() {
        return this.transactionalOptin;
    }

    public final void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public final String getAddress() {
        return this.address;
    }

    /** The address id: the entity id under the name the address picker reads. */
    public final String getAddressId() {
        return this.entityId;
    }

    public final String getEntityId() {
        return this.entityId;
    }

    // The names the address rows read: the pincode is the postcode, the country code the country
    // id, and the WhatsApp opt-in the transactional opt-in.
    public final String getPincode() {
        return this.postcode;
    }

    public final String getCountryCode() {
        return this.countryId;
    }

    public final boolean isWhatsappOptIn() {
        return this.transactionalOptin;
    }

    /** "1" for the account's default address; not parcelled. */
    public final String getIsDefault() {
        return this.isDefault;
    }

    public final String getAddressTag() {
        return this.addressTag;
    }

    public final String getArea() {
        return this.area;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ShippingBillingAddress)) {
            return false;
        }

        ShippingBillingAddress other = (ShippingBillingAddress) o;

        // Compares the same seventeen strings and the flag that hashCode folds, in the same order;
        // isDefault is skipped.
        if (!b.f(this.entityId, other.entityId)) {
            return false;
        }
        if (!b.f(this.addressTag, other.addressTag)) {
            return false;
        }
        if (!b.f(this.city, other.city)) {
            return false;
        }
        if (!b.f(this.country, other.country)) {
            return false;
        }
        if (!b.f(this.countryId, other.countryId)) {
            return false;
        }
        if (!b.f(this.firstname, other.firstname)) {
            return false;
        }
        if (!b.f(this.lastname, other.lastname)) {
            return false;
        }
        if (!b.f(this.mobile, other.mobile)) {
            return false;
        }
        if (!b.f(this.name, other.name)) {
            return false;
        }
        if (!b.f(this.postcode, other.postcode)) {
            return false;
        }
        if (!b.f(this.region, other.region)) {
            return false;
        }
        if (!b.f(this.status, other.status)) {
            return false;
        }
        if (!b.f(this.street, other.street)) {
            return false;
        }
        if (!b.f(this.state, other.state)) {
            return false;
        }
        if (!b.f(this.address, other.address)) {
            return false;
        }
        if (!b.f(this.postalcode, other.postalcode)) {
            return false;
        }
        if (!b.f(this.area, other.area)) {
            return false;
        }
        if (this.transactionalOptin != other.transactionalOptin) return false;

        return true;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final String getFirstname() {
        return this.firstname;
    }

    public final String getCity() {
        return this.city;
    }

    @Override
    public int hashCode() {
        // Folds result*31 + part over the eighteen fields, with null strings as 0 and the opt-in
        // as 1 or 0. It uses the same field set as equals, so equal addresses hash alike.
        String stringValue = this.entityId;
        int result = (stringValue != null ? stringValue.hashCode() : 0);
        stringValue = this.addressTag;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.city;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.country;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.countryId;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.firstname;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.lastname;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.mobile;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.name;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.postcode;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.region;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.status;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        stringValue = this.street;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.state;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        stringValue = this.address;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        stringValue = this.postalcode;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        stringValue = this.area;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        boolean value = this.transactionalOptin;
        return ((result * 31) + (value ? 1 : 0));
    }

    public final String getLastname() {
        return this.lastname;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPostalcode() {
        return this.postalcode;
    }

    public final String getPostcode() {
        return this.postcode;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getState() {
        return this.state;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order below is the read order in createFromParcel. Adding, removing or
        // reordering a line without the matching change there shifts every later field into the
        // wrong slot.
        b.m(out, "out");
        out.writeString(this.entityId);
        out.writeString(this.addressTag);
        out.writeString(this.city);
        out.writeString(this.country);
        out.writeString(this.countryId);
        out.writeString(this.firstname);
        out.writeString(this.lastname);
        out.writeString(this.mobile);
        out.writeString(this.name);
        out.writeString(this.postcode);
        out.writeString(this.region);
        out.writeString(this.status);
        out.writeString(this.street);
        out.writeString(this.state);
        out.writeString(this.address);
        out.writeString(this.postalcode);
        out.writeString(this.area);
        // The flag is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(this.transactionalOptin ? 1 : 0);
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * Implements the raw Creator type, so createFromParcel is declared to return Object even
     * though it always builds a ShippingBillingAddress.
     */
    public static final class AddressParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            b.m(parcel, "parcel");
            // Java evaluates arguments left to right, so the seventeen readString calls fill the
            // constructor parameters in the order they were written, and readInt() != 0 restores
            // the flag last. isDefault comes back null.
            return new ShippingBillingAddress(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable array
            // reads expect.
            return new ShippingBillingAddress[size];
        }
    }
}
