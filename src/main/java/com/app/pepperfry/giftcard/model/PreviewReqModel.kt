/*
 * Gson-mapped preview request. The preview fragment fills amount and mobile from the form and
 * fills sender from fromFirstName.
 */
package com.app.pepperfry.giftcard.model

import com.google.gson.annotations.SerializedName

data class PreviewReqModel(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("mobile")
        var mobile: String? = null,
        @SerializedName("sender")
        var sender: String? = null
)
