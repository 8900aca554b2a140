/*
 * Gson request body for a pincode check, carrying the bespoke flag, pincode, quantity as a string
 * and the source page.
 */
package com.app.pepperfry.vip.models.pin_code

import com.google.gson.annotations.SerializedName

class PinCodeRequestModel(
    @SerializedName("is_bespoke") var isBespoke: Boolean? = false,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("qty") var qty: String? = null,
    @SerializedName("from_page") var fromPage: String? = null) {
    /**
     * This overwrites any fromPage given to the constructor.
     */
    fun setGiftCardSource() {
        fromPage = "giftcard"
    }
}
