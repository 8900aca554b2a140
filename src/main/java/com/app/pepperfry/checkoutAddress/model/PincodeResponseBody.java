/*
 * Receives the answer to a pincode lookup as Gson reads it from JSON. It holds the place (city,
 * state, country), a form message and state requirements, and flags for whether an address exists
 * or may be skipped. It also holds the payable amount, a price summary and an optional delivery
 * issue. Only the address error, pincode, city and state have getters; the rest show only through
 * toString, equals and hashCode, which all cover the same eleven fields.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkout.models.DeliveryIssue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PincodeResponseBody {

    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("form_message")
    private String formMessage;
    @SerializedName("pincode")
    private String pincode;
    @SerializedName("state")
    private String state;
    @SerializedName("state_requirements")
    private String stateRequirements;
    @SerializedName("address_exist")
    private boolean addressExist;
    @SerializedName("skip_address")
    private boolean skipAddress;
    @SerializedName("amount_payable")
    private String amountPayable;
    /**
     * Typed as List<Object>, so Gson fills it with its generic JSON values (maps for objects,
     * strings, doubles for numbers, booleans), not model classes. Its key is the camel-case
     * priceSummary, unlike the snake-case keys around it.
     */
    @SerializedName("priceSummary")
    private List<Object> priceSummary;
    /**
     * Stays null when the response has no address_error key; getAddressError hands that null back
     * unchanged.
     */
    @SerializedName("address_error")
    private DeliveryIssue addressError;

    @Override
    public String toString() {
        // Labels priceSummary as coPriceSummary and stateRequirements by its Java name, so not
        // every label here matches a JSON key.
        return "PincodeResponseBody(city=" + this.city + ", country=" + this.country + ", form_message=" + this.formMessage + ", pincode=" + this.pincode + ", state=" + this.state + ", stateRequirements=" + this.stateRequirements + ", address_exist=" + this.addressExist + ", skip_address=" + this.skipAddress + ", amount_payable=" + this.amountPayable + ", coPriceSummary=" + this.priceSummary + ", address_error=" + this.addressError + ')';
    }

    public final DeliveryIssue getAddressError() {
        return this.addressError;
    }

    /** The pincode the answer is for; a single space when the lookup found nothing. */
    public final String getPinCode() {
        return this.pincode;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PincodeResponseBody)) {
            return false;
        }

        PincodeResponseBody other = (PincodeResponseBody) o;

        if (!b.f(this.city, other.city)) {
            return false;
        }
        if (!b.f(this.country, other.country)) {
            return false;
        }
        if (!b.f(this.formMessage, other.formMessage)) {
            return false;
        }
        if (!b.f(this.pincode, other.pincode)) {
            return false;
        }
        if (!b.f(this.state, other.state)) {
            return false;
        }
        if (!b.f(this.stateRequirements, other.stateRequirements)) {
            return false;
        }
        if (this.addressExist != other.addressExist) return false;
        if (this.skipAddress != other.skipAddress) return false;
        if (!b.f(this.amountPayable, other.amountPayable)) {
            return false;
        }
        if (!b.f(this.priceSummary, other.priceSummary)) {
            return false;
        }
        if (!b.f(this.addressError, other.addressError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as the other models: result*31 + part in declaration order, null as
        // 0, booleans as 1 or 0, with int overflow wrapping silently.
        String stringValue = this.city;
        int result = (stringValue != null ? stringValue.hashCode() : 0);

        stringValue = this.country;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.formMessage;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.pincode;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.state;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.stateRequirements;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        boolean booleanValue = this.addressExist;
        result = ((result * 31) + (booleanValue ? 1 : 0));

        booleanValue = this.skipAddress;
        result = ((result * 31) + (booleanValue ? 1 : 0));
        stringValue = this.amountPayable;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        // List.hashCode depends on element order, so the same entries in another order give a
        // different hash. addressError contributes its own hashCode, or 0 when null.
        Object objValue = this.priceSummary;
        result = ((result * 31) + (objValue != null ? objValue.hashCode() : 0));
        objValue = this.addressError;
        result = ((result * 31) + (objValue != null ? objValue.hashCode() : 0));

        return result;
    }
}
