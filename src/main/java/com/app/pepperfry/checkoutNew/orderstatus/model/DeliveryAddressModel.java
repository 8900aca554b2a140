/*
 * Holds one delivery address read from JSON as ten string fields, each bound to a snake_case key
 * through @SerializedName. The class also gives value equality and a readable toString. equals and
 * hashCode walk the same ten fields in the same order, so two instances that compare equal also
 * hash alike. Getters expose seven of the fields.
 */
package com.app.pepperfry.checkoutNew.orderstatus.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class DeliveryAddressModel {

    /**
     * Every field is final and the code assigns it only null, so any non-null value must arrive
     * from outside the constructor, matched by the JSON key named in each annotation.
     */
    @SerializedName("street")
    private final String street = null;

    @SerializedName("city")
    private final String city = null;

    @SerializedName("region")
    private final String region = null;

    @SerializedName("first_name")
    private final String firstName = null;

    @SerializedName("last_name")
    private final String lastName = null;

    @SerializedName("pincode")
    private final String pincode = null;

    @SerializedName("telephone")
    private final String telephone = null;

    @SerializedName("country_name")
    private final String countryName = null;

    @SerializedName("address_type")
    private final String addressType = null;

    @SerializedName("address_tag")
    private final String addressTag = null;

    /**
     * Prints all ten fields in declaration order; a null field shows as the text null.
     */
    @Override
    public String toString() {
        return "DeliveryAddressModel(street=" + street + ", city=" + city + ", region=" + region + ", firstName=" + firstName + ", lastName=" + lastName + ", pincode=" + pincode + ", telephone=" + telephone + ", countryName=" + countryName + ", addressType=" + addressType + ", addressTag=" + addressTag + ')';
    }


    /**
     * Identity returns true at once, and null or any other type fails the instanceof test and
     * gives false. Each field is then passed with its counterpart to b.f, and the first false
     * result ends the check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeliveryAddressModel)) return false;

        DeliveryAddressModel deliveryAddressModel = (DeliveryAddressModel) other;

        if (!b.f(street, deliveryAddressModel.street)) return false;
        if (!b.f(city, deliveryAddressModel.city)) return false;
        if (!b.f(region, deliveryAddressModel.region)) return false;
        if (!b.f(firstName, deliveryAddressModel.firstName)) return false;
        if (!b.f(lastName, deliveryAddressModel.lastName)) return false;
        if (!b.f(pincode, deliveryAddressModel.pincode)) return false;
        if (!b.f(telephone, deliveryAddressModel.telephone)) return false;
        if (!b.f(countryName, deliveryAddressModel.countryName)) return false;
        if (!b.f(addressType, deliveryAddressModel.addressType)) return false;
        if (!b.f(addressTag, deliveryAddressModel.addressTag)) return false;

        return true;
    }

    /**
     * Folds the ten fields in the same order as equals, counting null as 0 and multiplying the
     * running value by 31 before each addition; int overflow wraps silently. An instance with
     * every field null hashes to 0, while street "a" (hash 97) with all else null gives 97
     * multiplied by 31 nine times, wrapped to int.
     */
    @Override
    public int hashCode() {
        int result = street == null ? 0 : street.hashCode();
        result = 31 * result + (city == null ? 0 : city.hashCode());
        result = 31 * result + (region == null ? 0 : region.hashCode());
        result = 31 * result + (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
        result = 31 * result + (pincode == null ? 0 : pincode.hashCode());
        result = 31 * result + (telephone == null ? 0 : telephone.hashCode());
        result = 31 * result + (countryName == null ? 0 : countryName.hashCode());
        result = 31 * result + (addressType == null ? 0 : addressType.hashCode());
        result = 31 * result + (addressTag == null ? 0 : addressTag.hashCode());
        return result;
    }

    /**
     * Only seven fields have getters; telephone, countryName and addressType are read only by
     * toString, equals and hashCode.
     */
    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddressTag() {
        return addressTag;
    }
}
