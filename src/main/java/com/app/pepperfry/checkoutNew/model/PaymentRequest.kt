package com.app.pepperfry.checkoutNew.model

import com.google.gson.annotations.SerializedName

/** Body of the coupon, gift-card and offer-code calls made from the payment page. */
class PaymentRequest(
    @SerializedName("cart_id") var cartId: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("order_id") var orderId: String? = null,
    @SerializedName("coupon_code") var couponCode: String? = null,
    @SerializedName("buy_now") var isBuyNow: Boolean? = null
) {
    @SerializedName("code") var code: String? = null
    @SerializedName("pin") var pin: String? = null
    @SerializedName("grand_total") var grandTotal: String? = null
}
