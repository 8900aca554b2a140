/*
 * Declares Retrofit endpoints for the checkout address flow: loading the address page and list,
 * removing, defaulting, adding and updating addresses, selecting one for checkout, checking a
 * pincode and fetching impression events. Each call returns an RxJava Single, so no request is
 * sent until it is subscribed. Calls with a parsed body wrap it in RemoteResponse, while the four
 * address-changing calls return z<g0> instead.
 */
package com.app.pepperfry.checkoutAddress

import com.app.pepperfry.checkoutAddress.model.CoAddressListModel
import com.app.pepperfry.checkoutAddress.model.CoAddressModel
import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.checkoutAddress.model.SelectAddressRequestBody
import com.app.pepperfry.data.observables.CartMainModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.lms.models.ImpressionEvent
import com.app.pepperfry.user.account.model.AddressRequestModel
import io.reactivex.Single
import okhttp3.g0
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.z

interface CheckoutAddressApi {

    /**
     * Retrofit turns the boolean into the query value true or false.
     */
    @GET("checkout/address/page")
    fun fetchAddressPage(@Query("buy_now") isBuyNow: Boolean): Single<RemoteResponse<CoAddressModel>>

    @GET("customers/address")
    fun fetchAddresses(
        @Query("type") type: String,
        @Query("flow") flow: String
    ): Single<RemoteResponse<CoAddressListModel>>

    /**
     * The {delete} segment is filled from adressId, while from_page travels as a query parameter.
     */
    @POST("customers/address/remove/{delete}")
    fun removeAddress(
        @Path("delete") adressId: String,
        @Query("from_page") fromPage: String
    ): Single<z<g0>>

    @POST("customers/address/{defaultAddress}/default")
    fun setDefaultAddress(@Path("defaultAddress") adressId: String): Single<z<g0>>

    @POST("customers/address")
    fun addAddress(@Body addressRequestmodel: AddressRequestModel): Single<z<g0>>

    @POST("customers/address/{entityId}/update")
    fun updateAddress(
        @Path("entityId") entityId: String,
        @Body addressRequestmodel: AddressRequestModel
    ): Single<z<g0>>

    /**
     * This call and the next one post to the same path and both return a CartMainModel. They
     * differ only in body type: this one sends a SelectAddressRequestBody, the next an
     * AddressRequestModel.
     */
    @POST("checkout/address/selection")
    fun selectAddress(@Body selectAddressRequest: SelectAddressRequestBody)
            : Single<RemoteResponse<CartMainModel>>

    @POST("checkout/address/selection")
    fun selectAddressFromAccount(@Body addressRequestmodel: AddressRequestModel)
            : Single<RemoteResponse<CartMainModel>>

    @POST("cart/pincode-check")
    fun checkPincode(@Body pincodeRequestBody: PincodeRequestBody): Single<RemoteResponse<PincodeResponseBody>>

    /**
     * Uses the same buy_now query flag as fetchAddressPage, and returns a list of ImpressionEvent.
     */
    @GET("product/lms")
    fun fetchLmsProducts(@Query("buy_now") buyNow: Boolean)
            : Single<RemoteResponse<java.util.ArrayList<ImpressionEvent>>>

}
