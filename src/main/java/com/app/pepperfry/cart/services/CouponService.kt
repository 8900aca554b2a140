/*
 * Declares the two coupon endpoints. One is a GET that lists coupons, sending the flag as a query
 * such as buy_now=true. The other is a POST that applies a coupon whose code fills the path, with
 * the cart details sent as the body.
 */
package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel
import com.app.pepperfry.cart.models.coupon.CouponResponse
import com.app.pepperfry.data.observables.CartResponse
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A service defined for the coupon apis.
 */
interface CouponService {

    @GET("get_coupons")
    fun getCoupons(@Query("buy_now") isBuyNow: Boolean): Single<RemoteResponse<CouponResponse>>

    @POST("checkout/coupon/{value}/apply")
    fun applyCoupon(@Path("value")value:String ,@Body cartModel: CartDetailsRequestModel):Single<RemoteResponse<CartResponse>>
}
