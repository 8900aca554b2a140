package com.app.pepperfry.checkout.models

import com.app.pepperfry.lms.models.LmsData
import com.google.gson.annotations.SerializedName

/** Body of the payment-options request: the cart, the chosen address and delivery, and GST details. */
class PaymentOptionRequest {
    @SerializedName("cart_id") var cartId: String? = null
    @SerializedName("buy_now") var isBuyNow: Boolean = false
    @SerializedName("address_id") var addressId: Int? = null
    @SerializedName("delivery_mode") var deliveryMode: String? = null
    @SerializedName("delivery_slot") var deliverySlot: String? = null
    @SerializedName("business_purchase") var businessPurchase: BusinessPurchase? = null
    @SerializedName("lms_data") var lmsData: LmsData? = null
}

/** GST details of a business purchase. */
class BusinessPurchase(
    @SerializedName("gst_number") val gstNumber: String?,
    @SerializedName("company_name") val companyName: String?
)
