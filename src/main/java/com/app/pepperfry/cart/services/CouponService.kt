package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel
import com.app.pepperfry.cart.models.coupon.CouponResponse
import com.app.pepperfry.data.observables.CartResponse
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.k

import retrofit2.http.a_2
import retrofit2.http.f
import retrofit2.http.o
import retrofit2.http.s
import retrofit2.http.t

/**
 * A service defined for the coupon apis.
 */
interface CouponService {

    /**
     * isBuyNow is sent under the name buy_now, so the flag reaches the coupon list request.
     */
    @f("get_coupons")
    fun getCoupons(@t("buy_now") isBuyNow: Boolean): k<RemoteResponse<CouponResponse>>

    /**
     * value is the coupon code placed into the path. The cart details go alongside it.
     */
    @o("checkout/coupon/{value}/apply")
    fun applyCoupon(@s("value")value:String ,@a_2 cartModel: CartDetailsRequestModel):k<RemoteResponse<CartResponse>>
}
