package com.app.pepperfry.giftcard.model

import com.google.gson.annotations.SerializedName

/**
 * Balance request; gcNumber and gcPin are sent as gv_number and gv_pin.
 */
data class CheckBalanceReqModel(
    @SerializedName("gv_number")
    var gcNumber: String? = null,
    @SerializedName("gv_pin")
    var gcPin: String? = null
)
