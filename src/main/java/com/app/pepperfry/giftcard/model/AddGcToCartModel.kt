package com.app.pepperfry.giftcard.model

import com.google.gson.annotations.SerializedName

/**
 * Cart request body for a gift card; JSON keys come from SerializedName, so renaming properties
 * keeps the wire keys, and analyticsData goes out as lms_data.
 */
data class AddGcToCartModel(
        @SerializedName("firstname")
        var firstname: String? = null,
        @SerializedName("lastname")
        var lastname: String? = null,
        @SerializedName("fromfirstname")
        var fromfirstname: String? = null,
        @SerializedName("fromlastname")
        var fromlastname: String? = null,
        @SerializedName("mainProductId")
        var mainProductId: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("pincode")
        var pincode: String? = null,
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("mobile")
        var mobile: String? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("registry_id")
        var registry_id: Int? = null,
        @SerializedName("giftcardvalue")
        var giftcardvalue: HashMap<String, Int>? = null,
        @SerializedName("denomination")
        var denomination: HashMap<String, Int>? = null,
        @SerializedName("lms_data")
        var analyticsData : Any? = null
)
