/*
 * Collects the fields of an address save or update request. Callers fill them through setters, and
 * Gson turns them into JSON under the snake_case keys in the annotations. The class declares no
 * constructor, so a new instance starts with every String and buyNow null and both primitive
 * booleans false.
 */
package com.app.pepperfry.user.account.model;

import com.google.gson.annotations.SerializedName;

/**
 * Outgoing request body. Gson skips null fields unless it is configured to serialize nulls, so
 * setters that are never called leave their keys out of the JSON. The getters let Kotlin callers
 * set the fields as properties.
 */
public final class AddressRequestModel {

    @SerializedName("area")
    private String area;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("region")
    private String region;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("billing_address_id")
    private String billingAddressId;

    /**
     * A primitive boolean is never null, so is_default always appears in the JSON, as false when
     * setDefault was never called.
     */
    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("address_tag")
    private String addressTag;

    /**
     * buyNow is a boxed Boolean, so besides true and false it has a third state, null, which it
     * keeps until setBuyNow is called.
     */
    @SerializedName("buy_now")
    private Boolean buyNow;

    @SerializedName("postalcode")
    private String postalcode;

    /**
     * Like is_default, this is a primitive, so it is written as false when it was never set.
     */
    @SerializedName("transactional_optin")
    private boolean transactionalOptin;

    @SerializedName("address")
    private String address;

    @SerializedName("update_id")
    private String updateId;

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public final void setBillingAddressId(String billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public final void setBuyNow(Boolean buyNow) {
        this.buyNow = buyNow;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * Named setDefault rather than setIsDefault. getDefault is its pair, and both reach the
     * is_default key through the field.
     */
    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setTransactionalOptin(boolean transactionalOptin) {
        this.transactionalOptin = transactionalOptin;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    /**
     * The getters return the stored values as they were set, with no defaults filled in, so a
     * String that was never set comes back null.
     */
    public final String getArea() { return area; }
    public final String getCountryId() { return countryId; }
    public final String getRegion() { return region; }
    public final String getCity() { return city; }
    public final String getCountry() { return country; }
    public final String getName() { return name; }
    public final String getType() { return type; }
    public final String getMobile() { return mobile; }
    public final String getEmail() { return email; }
    public final String getBillingAddressId() { return billingAddressId; }
    public final boolean getDefault() { return isDefault; }
    public final String getAddressTag() { return addressTag; }
    /**
     * getBuyNow can return null, so unboxing its result into a boolean would throw a
     * NullPointerException.
     */
    public final Boolean getBuyNow() { return buyNow; }
    public final String getPostalcode() { return postalcode; }
    public final boolean getTransactionalOptin() { return transactionalOptin; }
    public final String getAddress() { return address; }
    public final String getUpdateId() { return updateId; }
}
