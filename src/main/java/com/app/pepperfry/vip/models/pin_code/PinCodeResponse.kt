package com.app.pepperfry.vip.models.pin_code

import com.google.gson.annotations.SerializedName

/**
 * The answer of a plain pincode check: status "1" when the code is served, a message to show and
 * the delivery window.
 */
class PinCodeResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("delivery_between") val deliveryBetween: String? = null,
) {
    /** The code is served for a cart order. */
    val isServiceableForCart: Boolean get() = status == "1"
}

/** When an order to this pincode would arrive: date is in epoch milliseconds. */
class DeliveryInfoModel(@SerializedName("date") val date: String? = null)
