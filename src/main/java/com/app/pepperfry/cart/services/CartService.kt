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

import io.reactivex.k

import retrofit2.http.a_2
import retrofit2.http.o
import retrofit2.http.s

/**
 * A service defined for all api related to cart.
 */
interface CartService {
    @o("cart")
    fun createCart(@a_2 cartRequestModel: CartDetailsRequestModel): k<RemoteResponse<CartMainModel>>

    @o("cart/pincode-check")
    fun checkPincode(@a_2 pincodeRequestModel: CheckPincodeRequestModel) : k<RemoteResponse<PincodeResponseModel>>

    @o("cart/update")
    fun updateCart(@a_2 cartRequestModel: CartRequestModel): k<RemoteResponse<CartResponse>>

    /**
     * prodId fills the {prodId} placeholder in the path. The delete details go separately.
     */
    @o("cart/remove/{prodId}")
    fun removeItem(@s("prodId") prodId : String, @a_2 deleteCartRequestModel: DeleteCartRequestModel) : k<RemoteResponse<CartResponse>>

    /**
     * Uses the same path as addToWishlist. The two differ only in the request model they send.
     */
    @o("wishlist/items/add")
    fun moveToWishlist(@a_2 moveToWishlistRequestModel: MoveToWishListFromCartModel): k<RemoteResponse<CartResponse>>

    @o("wishlist/items/add")
    fun addToWishlist(@a_2 addToWishlistRequestModel: RemoveFromCartRequest): k<RemoteResponse<CartResponse>>

    @o("products/{prodId}/notify-stock")
    fun notifyStock(@s("prodId") itemId: String, @a_2 email: NotifyMeReqModel): k<RemoteResponse<NotifyMeResponseModel>>

    /**
     * Several cart items go in one request, described by an AddToWishlistRequest.
     */
    @o("cart/multi-remove")
    fun multiRemove(@a_2 model: AddToWishlistRequest): k<RemoteResponse<CartResponse>>

    /**
     * The coupon code fills the {coupon} path segment. The cart details go alongside it.
     */
    @o("checkout/coupon/{coupon}/remove")
    fun removeCoupon(@s("coupon") coupon: String,@a_2 cartRequestModel: CartDetailsRequestModel): k<RemoteResponse<CartResponse>>
}
