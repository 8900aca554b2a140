/*
 * Carries the chosen shipping and billing address ids plus the buy-now and transactional opt-in
 * flags, with Gson writing each under its snake_case key; every field may stay null.
 */
package com.app.pepperfry.checkoutAddress.model

import com.google.gson.annotations.SerializedName

data class SelectAddressRequestBody(

    @SerializedName("shipping_address_id")
    var shippingAddressId: String? = null,

    @SerializedName("billing_address_id")
    var billingAddressId: String? = null,

    @SerializedName("buy_now")
    var buyNow: Boolean? = null,

    @SerializedName("transactional_optin")
    var transactionalOptin: Boolean? = null
) {
    override fun toString(): String {
        return "SelectAddressRequestBody(shippingAddressId=$shippingAddressId, billingAddressId=$billingAddressId, buyNow=$buyNow, transactional_optin=$transactionalOptin)"
    }
}
