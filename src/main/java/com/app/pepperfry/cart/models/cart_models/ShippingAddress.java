/*
 * Read-only shipping address that Gson builds from JSON with lowercase snake_case keys mapped onto
 * capitalised field names. All fifteen fields are final and initialised to null, so a key missing
 * from the JSON leaves its field null and every getter can return null. Getters exist for nine
 * fields: address tag, area, city, entity id, first and last name, postcode, region and street.
 * Status, Mobile, CountryId, Country, BillingAddressId and Email are reachable only through
 * toString, equals and hashCode.
 */
package com.app.pepperfry.cart.models.cart_models;

import com.google.gson.annotations.SerializedName;

public final class ShippingAddress {

    @SerializedName("firstname")
    private final String FirstName = null;

    @SerializedName("lastname")
    private final String LastName = null;

    @SerializedName("status")
    private final String Status = null;

    @SerializedName("mobile")
    private final String Mobile = null;

    @SerializedName("street")
    private final String Street = null;

    @SerializedName("area")
    private final String Area = null;

    @SerializedName("city")
    private final String City = null;

    @SerializedName("region")
    private final String Region = null;

    /**
     * The JSON key is "postcode", and the getter below is named after it rather than after this
     * field.
     */
    @SerializedName("postcode")
    private final String PostalCode = null;

    @SerializedName("country_id")
    private final String CountryId = null;

    @SerializedName("country")
    private final String Country = null;

    @SerializedName("address_tag")
    private final String AddressTag = null;

    /**
     * EntityId and BillingAddressId are boxed Long so that an absent id stays null instead of
     * becoming 0.
     */
    @SerializedName("entity_id")
    private final Long EntityId = null;

    @SerializedName("billing_address_id")
    private final Long BillingAddressId = null;

    @SerializedName("email")
    private final String Email = null;

    /**
     * The string includes Mobile and Email, so logging it writes personal contact details into the
     * log.
     */
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("ShippingAddress(FirstName=");
        sb.append(this.FirstName);
        sb.append(", LastName=");
        sb.append(this.LastName);
        sb.append(", Status=");
        sb.append(this.Status);
        sb.append(", Mobile=");
        sb.append(this.Mobile);
        sb.append(", Street=");
        sb.append(this.Street);
        sb.append(", Area=");
        sb.append(this.Area);
        sb.append(", City=");
        sb.append(this.City);
        sb.append(", Region=");
        sb.append(this.Region);
        sb.append(", PostalCode=");
        sb.append(this.PostalCode);
        sb.append(", CountryId=");
        sb.append(this.CountryId);
        sb.append(", Country=");
        sb.append(this.Country);
        sb.append(", AddressTag=");
        sb.append(this.AddressTag);
        sb.append(", EntityId=");
        sb.append(this.EntityId);
        sb.append(", BillingAddressId=");
        sb.append(this.BillingAddressId);
        sb.append(", Email=");
        return sb.append(this.Email).append(')').toString();
    }

    public final String getAddressTag() {
        return this.AddressTag;
    }

    public final String getArea() {
        return this.Area;
    }

    public final String getCity() {
        return this.City;
    }

    /**
     * Null when the response carries no entity_id.
     */
    public final Long getEntityId() {
        return this.EntityId;
    }

    public final String getFirstName() {
        return this.FirstName;
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShippingAddress)) {
            return false;
        }
        ShippingAddress shippingAddress = (ShippingAddress) obj;
        // All fifteen fields go through b.f in declaration order; && stops at the first mismatch,
        // so the order affects only speed.
        return ch.qos.logback.core.pattern.util.b.f(this.FirstName, shippingAddress.FirstName) && ch.qos.logback.core.pattern.util.b.f(this.LastName, shippingAddress.LastName) && ch.qos.logback.core.pattern.util.b.f(this.Status, shippingAddress.Status) && ch.qos.logback.core.pattern.util.b.f(this.Mobile, shippingAddress.Mobile) && ch.qos.logback.core.pattern.util.b.f(this.Street, shippingAddress.Street) && ch.qos.logback.core.pattern.util.b.f(this.Area, shippingAddress.Area) && ch.qos.logback.core.pattern.util.b.f(this.City, shippingAddress.City) && ch.qos.logback.core.pattern.util.b.f(this.Region, shippingAddress.Region) && ch.qos.logback.core.pattern.util.b.f(this.PostalCode, shippingAddress.PostalCode) && ch.qos.logback.core.pattern.util.b.f(this.CountryId, shippingAddress.CountryId) && ch.qos.logback.core.pattern.util.b.f(this.Country, shippingAddress.Country) && ch.qos.logback.core.pattern.util.b.f(this.AddressTag, shippingAddress.AddressTag) && ch.qos.logback.core.pattern.util.b.f(this.EntityId, shippingAddress.EntityId) && ch.qos.logback.core.pattern.util.b.f(this.BillingAddressId, shippingAddress.BillingAddressId) && ch.qos.logback.core.pattern.util.b.f(this.Email, shippingAddress.Email);
    }

    public final String getLastName() {
        return this.LastName;
    }

    /**
     * Reads PostalCode; the getter is named after the JSON key, not after the field.
     */
    public final String getPostcode() {
        return this.PostalCode;
    }

    public final String getRegion() {
        return this.Region;
    }

    /**
     * Uses the same 31-multiplier chain as the other models, with null counted as 0. The Long ids
     * use Long.hashCode, which is (int)(v ^ (v >>> 32)), so entity id 5 contributes 5 before it is
     * multiplied.
     */
    public final int hashCode() {
        String str = this.FirstName;
        int lastHash = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.LastName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.Status;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.Mobile;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.Street;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.Area;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.City;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.Region;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.PostalCode;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.CountryId;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        String str11 = this.Country;
        int hashCode11 = (hashCode10 + (str11 == null ? 0 : str11.hashCode())) * 31;
        String str12 = this.AddressTag;
        int hashCode12 = (hashCode11 + (str12 == null ? 0 : str12.hashCode())) * 31;
        Long l = this.EntityId;
        int hashCode13 = (hashCode12 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.BillingAddressId;
        int hashCode14 = (hashCode13 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str13 = this.Email;
        if (str13 != null) {
            lastHash = str13.hashCode();
        }
        return hashCode14 + lastHash;
    }

    public final String getStreet() {
        return this.Street;
    }
}
