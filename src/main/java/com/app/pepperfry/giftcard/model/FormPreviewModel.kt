package com.app.pepperfry.giftcard.model

/**
 * Form values kept in memory; every field defaults to null, and unlike the request models it sets
 * no SerializedName keys.
 */
data class FormPreviewModel(
    var toFirstName: String? = null,
    var toLastName: String? = null,
    var emailId: String? = null,
    var mobile: String? = null,
    var fromFirstName: String? = null,
    var fromLastName: String? = null,
    var personalMsg: String? = null,
    var amount: String? = null,
    var deliveryBetween : String? = null,
    var pincodeToDeliver : String? = null,
    var mainProductId : String? = null,
    var type : String? = null,
    var registryId: String? = null
)
