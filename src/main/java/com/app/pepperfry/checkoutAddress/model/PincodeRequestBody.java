/*
 * Builds the JSON body of a pincode check, which Gson writes under the keys pincode, from_page,
 * total and buy_now. All four fields are final, and the only constructor fixes total to an empty
 * string. Every instance therefore sends total as "" and cannot change after it is built.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class PincodeRequestBody {

    @SerializedName("pincode")
    private final String pincode;
    @SerializedName("from_page")
    private final String fromPage;
    @SerializedName("total")
    private final String total;
    @SerializedName("buy_now")
    private final boolean buyNow;

    public PincodeRequestBody(String pincode, String fromPage, boolean buyNow) {
        this.pincode = pincode;
        this.fromPage = fromPage;
        this.total = "";
        this.buyNow = buyNow;
    }

    @Override
    public String toString() {
        return "PincodeRequestBody(pincode=" + this.pincode + ", from_page=" + this.fromPage + ", total=" + this.total + ", buy_now=" + this.buyNow + ')';
    }

    @Override
    public int hashCode() {

        // pincode is hashed directly with no null check, so hashCode requires a non-null pincode.
        // The other strings count as 0 when null, and buyNow adds 1 or 0.
        int result = this.pincode.hashCode();
        String stringValue = this.fromPage;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));
        stringValue = this.total;
        result = ((result * 31) + (stringValue != null ? stringValue.hashCode() : 0));

        boolean booleanValue = this.buyNow;
        return ((result * 31) + (booleanValue ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PincodeRequestBody)) {
            return false;
        }

        PincodeRequestBody other = (PincodeRequestBody) o;

        if (!b.f(this.pincode, other.pincode)) {
            return false;
        }
        if (!b.f(this.fromPage, other.fromPage)) {
            return false;
        }
        if (!b.f(this.total, other.total)) {
            return false;
        }

        if (this.buyNow != other.buyNow) return false;

        return true;
    }
}
