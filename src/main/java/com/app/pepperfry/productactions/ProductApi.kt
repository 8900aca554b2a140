/*
 * Declares the Retrofit endpoints used for cart and wishlist actions. Each returns an RxJava
 * Single that emits one wrapped response or an error, and no request is sent until it is
 * subscribed. Paths resolve against the Retrofit instance's base URL, except in the two @Url
 * methods, where the caller supplies the address. Several methods share a route while differing
 * only in name or body type.
 */
package com.app.pepperfry.productactions

import com.app.pepperfry.cart.models.cart_models.DeleteCartRequestModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.productactions.models.AddToWishlistRequest
import com.app.pepperfry.productactions.models.AddedItemsResponse
import com.app.pepperfry.productactions.models.CartActionResponse
import com.app.pepperfry.productactions.models.CartItemRequest
import com.app.pepperfry.productactions.models.RemoveFromCartRequest
import com.app.pepperfry.productactions.models.RemoveProductsRequest
import com.app.pepperfry.vip.models.requestModel.AddToWishlistBody
import com.app.pepperfry.vip.models.wishlist.WishlistModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ProductApi {

    /**
     * Sends the item in the request body and returns the resulting added items inside the
     * RemoteResponse wrapper.
     */
    @POST("cart/add")
    fun addToCart(@Body model: CartItemRequest): Single<RemoteResponse<AddedItemsResponse>>

    @POST("wishlist/items/add")
    fun addToWishlist(@Body model: AddToWishlistRequest): Single<RemoteResponse<CartActionResponse>>

    /**
     * Uses the same route as removeProducts below, but with a RemoveFromCartRequest body.
     */
    @POST("cart/multi-remove")
    fun removeMultipleFromCart(@Body model: RemoveFromCartRequest): Single<RemoteResponse<CartActionResponse>>

    /**
     * productId fills the {productId} segment, which Retrofit URL-encodes by default, and the
     * DeleteCartRequestModel is sent as the body.
     */
    @POST("cart/remove/{productId}")
    fun removeFromCart(@Path("productId") productId: String, @Body deleteCartRequestModel: DeleteCartRequestModel): Single<RemoteResponse<CartActionResponse>>

    /** Removes several products at once (several selected items). */
    @POST("cart/multi-remove")
    fun removeProducts(@Body model: RemoveProductsRequest): Single<RemoteResponse<CartActionResponse>>

    /**
     * Same route, parameters and return type as removeFromCart and deleteCartItem.
     */
    @POST("cart/remove/{productId}")
    fun removeProduct(@Path("productId") productId: String, @Body deleteCartRequestModel: DeleteCartRequestModel): Single<RemoteResponse<CartActionResponse>>

    /**
     * Sends no body, and the response wrapper carries a Unit payload, so callers learn only
     * whether the call succeeded.
     */
    @POST("wishlist/items/remove/{productId}")
    fun removeFromWishlist(@Path("productId") productId: String): Single<RemoteResponse<Unit>>

    @POST
    fun fetchWishlist(@Url url: String, @Body reqModel: AddToWishlistBody,): Single<RemoteResponseV2<WishlistModel>>

    /**
     * Identical in route and types to removeFromCart and removeProduct.
     */
    @POST("cart/remove/{productId}")
    fun deleteCartItem(@Path("productId") productId: String, @Body deleteCartRequestModel: DeleteCartRequestModel): Single<RemoteResponse<CartActionResponse>>

    /**
     * Same shape as fetchWishlist: the caller passes the full URL, and the reply is a
     * RemoteResponseV2 wrapping a WishlistModel.
     */
    @POST
    fun addProductToWishlist(@Url url: String, @Body addToWishlistBody: AddToWishlistBody): Single<RemoteResponseV2<WishlistModel>>

    /** Moves the products to the wishlist (the callers' ProductAddedConsumer records them as wishlisted). */
    @POST("wishlist/items/add")
    fun fetchProduct(@Body model: RemoveFromCartRequest): Single<RemoteResponse<CartActionResponse>>

    /** Takes the product off the wishlist (the callers' WishlistRemoveSuccessConsumer drops it locally). */
    @POST("wishlist/items/remove/{productId}")
    fun checkProductAvailability(@Path("productId") productId: String): Single<RemoteResponse<Unit>>

}
