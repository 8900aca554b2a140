/*
 * Declares the cart's HTTP endpoints for Retrofit, each a POST that returns an RxJava Single
 * wrapping a RemoteResponse. Paths are relative, so the base URL comes from the Retrofit instance
 * that creates this interface. Bodies are serialized from the request models. No request is sent
 * until the returned Single is subscribed.
 */
package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel
import com.app.pepperfry.cart.models.cart_models.CheckPincodeRequestModel
import com.app.pepperfry.cart.models.cart_models.DeleteCartRequestModel
import com.app.pepperfry.cart.models.cart_models.MoveToWishListFromCartModel
import com.app.pepperfry.cart.models.cart_models.PincodeResponseModel
import com.app.pepperfry.data.models.request.CartRequestModel
import com.app.pepperfry.data.observables.CartMainModel
import com.app.pepperfry.data.observables.CartResponse
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.productactions.models.AddToWishlistRequest
import com.app.pepperfry.productactions.models.RemoveFromCartRequest
import com.app.pepperfry.vip.models.notifyme.NotifyMeReqModel
import com.app.pepperfry.vip.models.notifyme.NotifyMeResponseModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * A service defined for all api related to cart.
 */
interface CartService {
    /**
     * Unlike the other cart calls, this one returns the full CartMainModel rather than a
     * CartResponse.
     */
    @POST("cart")
    fun createCart(@Body cartRequestModel: CartDetailsRequestModel): Single<RemoteResponse<CartMainModel>>

    @POST("cart/pincode-check")
    fun checkPincode(@Body pincodeRequestModel: CheckPincodeRequestModel) : Single<RemoteResponse<PincodeResponseModel>>

    @POST("cart/update")
    fun updateCart(@Body cartRequestModel: CartRequestModel): Single<RemoteResponse<CartResponse>>

    /**
     * The argument fills the path segment and is URL-encoded, so "123" gives cart/remove/123.
     */
    @POST("cart/remove/{prodId}")
    fun removeItem(@Path("prodId") prodId : String, @Body deleteCartRequestModel: DeleteCartRequestModel) : Single<RemoteResponse<CartResponse>>

    /**
     * This and addToWishlist post to the same path and differ only in the body model sent.
     */
    @POST("wishlist/items/add")
    fun moveToWishlist(@Body moveToWishlistRequestModel: MoveToWishListFromCartModel): Single<RemoteResponse<CartResponse>>

    @POST("wishlist/items/add")
    fun addToWishlist(@Body addToWishlistRequestModel: RemoveFromCartRequest): Single<RemoteResponse<CartResponse>>

    /**
     * The product id fills the path, and the notify-me model is sent as the body.
     */
    @POST("products/{prodId}/notify-stock")
    fun notifyStock(@Path("prodId") itemId: String, @Body email: NotifyMeReqModel): Single<RemoteResponse<NotifyMeResponseModel>>

    /**
     * Removes several items in one call, using an AddToWishlistRequest as its body.
     */
    @POST("cart/multi-remove")
    fun multiRemove(@Body model: AddToWishlistRequest): Single<RemoteResponse<CartResponse>>

    /**
     * The coupon code goes into the path and the cart details into the body, matching applyCoupon
     * in CouponService.
     */
    @POST("checkout/coupon/{coupon}/remove")
    fun removeCoupon(@Path("coupon") coupon: String,@Body cartRequestModel: CartDetailsRequestModel): Single<RemoteResponse<CartResponse>>
}
