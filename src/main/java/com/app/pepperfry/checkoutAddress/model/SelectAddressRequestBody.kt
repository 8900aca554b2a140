package com.app.pepperfry.checkoutAddress.model

import com.google.gson.annotations.SerializedName

data class SelectAddressRequestBody(

    @SerializedName("shipping_address_id")
    private var shippingAddressId: String? = null,

    @SerializedName("billing_address_id")
    private var billingAddressId: String? = null,

    @SerializedName("buy_now")
    private var buyNow: Boolean? = null,

    @SerializedName("transactional_optin")
    private var transactionalOptin: Boolean? = null
) {
    override fun toString(): String {
        // The last label is the JSON key transactional_optin, not the property name.
        return "SelectAddressRequestBody(shippingAddressId=$shippingAddressId, billingAddressId=$billingAddressId, buyNow=$buyNow, transactional_optin=$transactionalOptin)"
    }

    fun setBillingAddressId(billingAddressId: String?) {
        this.billingAddressId = billingAddressId
    }

    fun setBuyNow(buyNow: Boolean?) {
        this.buyNow = buyNow
    }

    fun setShippingAddressId(shippingAddressId: String?) {
        this.shippingAddressId = shippingAddressId
    }

    fun setTransactionalOptin(transactionalOptin: Boolean?) {
        this.transactionalOptin = transactionalOptin
    }
}
