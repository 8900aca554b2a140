/*
 * Describes one billing address as fourteen string fields, each bound to a JSON key, covering the
 * name, status, contact details, street, area, city, region, postcode, country, address and entity
 * ids and a tag. The no-argument constructor sets every field to null and there are no setters, so
 * any real values come from reflective JSON binding on the @SerializedName keys. Getters cover
 * nine fields; status, mobile, countryId, email and addressId are reached only through toString,
 * hashCode and equals, which all take the fields in declaration order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class BillingAddressModel {
    @SerializedName("firstname")
    private final String firstname;

    @SerializedName("lastname")
    private final String lastname;

    @SerializedName("status")
    private final String status;

    @SerializedName("mobile")
    private final String mobile;

    @SerializedName("street")
    private final String street;

    @SerializedName("area")
    private final String area;

    @SerializedName("city")
    private final String city;

    @SerializedName("region")
    private final String region;

    @SerializedName("postcode")
    private final String postcode;

    @SerializedName("country_id")
    private final String countryId;

    @SerializedName("email")
    private final String email;

    @SerializedName("address_id")
    private final String addressId;

    @SerializedName("entity_id")
    private final String entityId;

    @SerializedName("address_tag")
    private final String addressTag;

    /**
     * The fields are final, so Java requires them to be assigned here, and null is the only value
     * this constructor can give them.
     */
    public BillingAddressModel(){

        firstname = null;
        lastname = null;
        status = null;
        mobile = null;
        street = null;
        area = null;
        city = null;
        region = null;
        postcode = null;
        countryId = null;
        email = null;
        addressId = null;
        entityId = null;
        addressTag = null;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getStreet() {
        return street;
    }

    @Override
    public int hashCode() {
        // Folds the fourteen fields in declaration order. Each step multiplies the running total
        // by 31 and adds the next field's hash, or 0 for null, and int overflow simply wraps.
        // Position matters: only addressTag = "a" gives 97, while only entityId = "a" gives 97*31
        // = 3007.
        return (((((((((((((((firstname == null) ? 0 : firstname.hashCode()) * 31
          + ((lastname == null) ? 0 : lastname.hashCode())) * 31
          + ((status == null) ? 0 : status.hashCode())) * 31
          + ((mobile == null) ? 0 : mobile.hashCode())) * 31
          + ((street == null) ? 0 : street.hashCode())) * 31
          + ((area == null) ? 0 : area.hashCode())) * 31
          + ((city == null) ? 0 : city.hashCode())) * 31
          + ((region == null) ? 0 : region.hashCode())) * 31
          + ((postcode == null) ? 0 : postcode.hashCode())) * 31
          + ((countryId == null) ? 0 : countryId.hashCode())) * 31
          + ((email == null) ? 0 : email.hashCode())) * 31
          + ((addressId == null) ? 0 : addressId.hashCode())) * 31
          + ((entityId == null) ? 0 : entityId.hashCode())) * 31
          + ((addressTag == null) ? 0 : addressTag.hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingAddressModel)) {
            return false;
        }
        BillingAddressModel billingAddressModel = (BillingAddressModel) other;
        // Checks the same fourteen fields in the same order as hashCode and stops at the first one
        // for which b.f returns false. When a field is added, it must go into both lists.
        if (!b.f(firstname, billingAddressModel.firstname)) {
            return false;
        }
        if (!b.f(lastname, billingAddressModel.lastname)) {
            return false;
        }
        if (!b.f(status, billingAddressModel.status)) {
            return false;
        }
        if (!b.f(mobile, billingAddressModel.mobile)) {
            return false;
        }
        if (!b.f(street, billingAddressModel.street)) {
            return false;
        }
        if (!b.f(area, billingAddressModel.area)) {
            return false;
        }
        if (!b.f(city, billingAddressModel.city)) {
            return false;
        }
        if (!b.f(region, billingAddressModel.region)) {
            return false;
        }
        if (!b.f(postcode, billingAddressModel.postcode)) {
            return false;
        }
        if (!b.f(countryId, billingAddressModel.countryId)) {
            return false;
        }
        if (!b.f(email, billingAddressModel.email)) {
            return false;
        }
        if (!b.f(addressId, billingAddressModel.addressId)) {
            return false;
        }
        if (!b.f(entityId, billingAddressModel.entityId)) {
            return false;
        }
        if (!b.f(addressTag, billingAddressModel.addressTag)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names, for example FirstName, PostalCode and
        // CountryId, and the last three use lower camel case, so log searches must use these
        // labels.
        return "BillingAddress(FirstName=" + firstname + ", LastName=" + lastname + ", " +
          "Status=" + status + ", Mobile=" + mobile + ", Street=" + street +
          ", Area=" + area + ", City=" + city + ", Region=" +
          region + ", PostalCode=" + postcode +", CountryId=" + countryId +", " +
          "Email=" + email + ", addressId=" + addressId + ", entityId=" + entityId + ", addressTag="+addressTag+")";
    }
}
