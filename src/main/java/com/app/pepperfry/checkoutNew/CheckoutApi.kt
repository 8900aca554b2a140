/*
 * Declares the Retrofit endpoints of the checkout and payment flow. Each call returns an RxJava
 * Single, so no request is sent until a caller subscribes, and the Single emits one result or an
 * error. The older calls wrap their body in RemoteResponse, while the payment-page calls further
 * down use ApiResponse, so callers unwrap the two families differently. Paths are relative to the
 * base address of the Retrofit instance that builds this interface, except where @Url passes the
 * address itself.
 */
package com.app.pepperfry.checkoutNew

import com.app.pepperfry.cart.models.cart_models.CartDetailsRequestModel
import com.app.pepperfry.checkout.models.BuyNowRequest
import com.app.pepperfry.checkout.models.CheckoutDetails as PaymentRequestModel
import com.app.pepperfry.checkoutNew.model.CheckoutCartRequest
import com.app.pepperfry.checkoutNew.model.CheckoutDetails
import com.app.pepperfry.checkoutNew.model.CheckoutRequest
import com.app.pepperfry.checkoutNew.model.CheckoutSummary
import com.app.pepperfry.checkoutNew.model.PaymentOptions
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import com.app.pepperfry.data.models.parse.OrderPaymentResponse
import com.app.pepperfry.data.observables.CartResponse
import com.app.pepperfry.emi.model.EmiBreakupData
import com.app.pepperfry.giftcard.model.PaymentSummaryModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface CheckoutApi {
    /**
     * The grand total travels as a path segment that the caller formats, and any extra parameters
     * go in the query map. An empty map adds no query.
     */
    @GET("emi-breakup/{grandTotal}")
    fun getEmiBreakup(@Path("grandTotal") grandTotal: String, @QueryMap
    fields: HashMap<String, String>): Single<RemoteResponse<EmiBreakupData>>

    /**
     * Posts the older checkout model, imported under an alias, and answers the new-model
     * CheckoutDetails inside a RemoteResponse. getPaymentOptions below posts to this same path
     * with a different body and wrapper.
     */
    @POST("checkout")
    fun checkout(@Body paymentRequestModel: PaymentRequestModel): Single<RemoteResponse<CheckoutDetails>>

    @GET
    fun retryPayment(@Url retryUrl : String, @QueryMap
    fields: HashMap<String, String>):Single<RemoteResponse<CheckoutDetails>>

    /**
     * Posts to whatever address the caller supplies. The answer is a payment result model, not
     * checkout details.
     */
    @POST
    fun submitUrl(@Url url: String, @Body requestModel: CheckoutRequest): Single<RemoteResponse<OrderPaymentResponse>>

    /**
     * Shares its body type with verifyVpa and the gift card calls. Only the path and the response
     * model differ.
     */
    @POST("verify/card")
    fun verifyCard(@Body requestModel: CheckoutCartRequest): Single<RemoteResponse<CheckoutSummary>>

    /**
     * The order id goes in the path, and the body reuses the buy-now request model.
     */
    @POST("orders/{orderId}/reorder")
    fun reorder(@Path("orderId") orderId: String,@Body requestModel: BuyNowRequest): Single<RemoteResponse<RetryOrderResponseModel>>

    /**
     * A VPA check answers payment options, where a card check answers a checkout summary.
     */
    @POST("verify/vpa")
    fun verifyVpa(@Body requestModel: CheckoutCartRequest): Single<RemoteResponse<PaymentOptions>>

    /**
     * The three gift card calls below post the same body type and all answer a
     * PaymentSummaryModel. The form variant differs only in its path.
     */
    @POST("giftcard/apply")
    fun applyGiftCard(@Body requestModel: CheckoutCartRequest): Single<RemoteResponse<PaymentSummaryModel>>

    @POST("giftcard/apply/form")
    fun applyGiftCardForm(@Body requestModel: CheckoutCartRequest): Single<RemoteResponse<PaymentSummaryModel>>

    @POST("giftcard/remove")
    fun removeGiftCard(@Body requestModel: CheckoutCartRequest): Single<RemoteResponse<PaymentSummaryModel>>

    /**
     * The coupon code is a path segment. The answer is a cart response, unlike applyCoupon further
     * down, which answers the refreshed payment page.
     */
    @POST("checkout/coupon/{coupon}/remove")
    fun removeCoupon(@Path("coupon") coupon: String,
                     @Body cartRequestModel: CartDetailsRequestModel): Single<RemoteResponse<CartResponse>>

    /**
     * Sends no body. The order id in the path is the whole request.
     */
    @POST("orders/{orderID}/cancel")
    fun cancelOrder(@Path("orderID") orderID: String): Single<RemoteResponse<OrderStatusResponse>>

    /** The status of a placed order, as the payment-response step reports it. */
    @POST("checkout/payment/response")
    fun getOrderStatus(@Body requestModel: com.app.pepperfry.checkout.models.OrderIdRequest): Single<RemoteResponse<OrderStatusResponse>>

    /** The payment page: its options and price summary for the cart and the chosen address. */
    @POST("checkout")
    fun getPaymentOptions(@Body request: com.app.pepperfry.checkout.models.PaymentOptionRequest): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

    /** The payment page of a link-to-pay order, at the link's own address. */
    @GET
    fun getLinkToPayDetails(@Url url: String, @QueryMap params: Map<String, String>): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

    /** Coupon, gift card and offer code calls of the payment page; each answers the refreshed page. */
    @POST("checkout/coupon/{coupon}/apply")
    fun applyCoupon(@Path("coupon") coupon: String?, @Body request: com.app.pepperfry.checkoutNew.model.PaymentRequest): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

    @POST("checkout/giftcard/add")
    fun addGiftCard(@Body request: com.app.pepperfry.checkoutNew.model.PaymentRequest): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

    /**
     * The list is fetched with a POST because it takes a PaymentRequest body.
     */
    @POST("checkout/giftcard/list")
    fun getGiftCards(@Body request: com.app.pepperfry.checkoutNew.model.PaymentRequest): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

    @POST("checkout/offer/apply")
    fun applyOfferCode(@Body request: com.app.pepperfry.checkoutNew.model.PaymentRequest): Single<com.app.pepperfry.kbase.networking.ApiResponse<CheckoutDetails>>

}
