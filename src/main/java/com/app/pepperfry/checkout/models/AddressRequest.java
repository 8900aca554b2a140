/*
 * Gson-mapped address payload with a user, an address id, a billing address id and full shipping
 * and billing address objects. Only the two address objects have getters, and with no constructor
 * arguments or setters, the ids and the user are filled only by deserialization.
 */
package com.app.pepperfry.checkout.models;

import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.google.gson.annotations.SerializedName;

public final class AddressRequest {

    @SerializedName("user")
    private String user;

    @SerializedName("address_id")
    private String addressId;

    @SerializedName("shipping_address")
    private ShippingBillingAddress shippingAddress;

    @SerializedName("billing_address_id")
    private String billingAddressId;

    @SerializedName("billing_address")
    private ShippingBillingAddress billingAddress;

    public final ShippingBillingAddress getBillingAddress() {
        return billingAddress;
    }

    public final ShippingBillingAddress getShippingAddress() {
        return shippingAddress;
    }
}
