package com.app.pepperfry.cart.models.coupon

import com.google.gson.annotations.SerializedName

/**
 * The coupons offered for the cart (the ones it qualifies for and the ones it does not), and the
 * verdict on a code the user tried: valid, or the message saying why not.
 */
class CouponResponse(
    @SerializedName("available_coupons") val availableCoupons: List<CouponItem>? = null,
    @SerializedName("unavailable_coupons") val unavailableCoupons: List<CouponItem>? = null,
    @SerializedName("valid") val valid: Boolean = false,
    @SerializedName("message") val message: String = ""
) {
    /** The unavailable list under the name the coupon screen reads. */
    val unAvailableCoupons: List<CouponItem>? get() = unavailableCoupons
}

/** One coupon: its code and the texts shown with it. */
data class CouponItem(
    @SerializedName("coupon_code") val couponCode: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
