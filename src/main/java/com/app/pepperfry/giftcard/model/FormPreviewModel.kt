/*
 * Holds the gift card form's recipient, sender, message, amount and delivery values, with no Gson
 * names. The preview fragment reads amount, mobile and fromFirstName. The @JvmField properties
 * appear to Java as plain public fields without getters or setters.
 */
package com.app.pepperfry.giftcard.model

data class FormPreviewModel(
    @JvmField var firstName: String? = null,
    @JvmField var lastName: String? = null,
    var emailId: String? = null,
    var mobile: String? = null,
    var fromFirstName: String? = null,
    var fromLastName: String? = null,
    @JvmField var message: String? = null,
    @JvmField var amount: String? = null,
    var deliveryBetween : String? = null,
    var pincodeToDeliver : String? = null,
    var mainProductId : String? = null,
    var type : String? = null,
    var registryId: String? = null
) {
    /** The delivery window the preview shows (the pincode check's deliveryBetween). */
    val deliveryInfo: String? get() = deliveryBetween
}
