/*
 * Gson-mapped data for adding a gift card to the cart, with each property named to its lowercase
 * or snake-case JSON key, such as firstname, registry_id and lms_data. Every field is nullable and
 * defaults to null, so callers set only what applies, and Gson leaves null fields out unless
 * serializeNulls is enabled. The giftcardvalue and denomination maps hold integer values by string
 * key, and analyticsData can be any object.
 */
package com.app.pepperfry.giftcard.model

import com.google.gson.annotations.SerializedName

data class AddGcToCartModel(
        @SerializedName("firstname")
        var firstName: String? = null,
        @SerializedName("lastname")
        var lastName: String? = null,
        @SerializedName("fromfirstname")
        var fromFirstName: String? = null,
        @SerializedName("fromlastname")
        var fromLastName: String? = null,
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
        var registryId: Int? = null,
        @SerializedName("giftcardvalue")
        var giftCardValue: HashMap<String, Int>? = null,
        @SerializedName("denomination")
        var denomination: HashMap<String, Int>? = null,
        @SerializedName("lms_data")
        var analyticsData : Any? = null
)
