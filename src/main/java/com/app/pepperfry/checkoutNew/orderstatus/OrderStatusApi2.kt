/*
 * Declares the Retrofit endpoints used around order status: recommendations, recently viewed
 * products, a wishlist page, reorder, payment and gateway response submission, WhatsApp opt-in and
 * order cancellation. The first three return Flowable and the other five return Single, each
 * wrapping the parsed body in RemoteResponse. Paths are relative, so they resolve against the base
 * URL of whichever Retrofit instance creates this interface.
 */
package com.app.pepperfry.checkoutNew.orderstatus

import com.app.pepperfry.checkout.models.BuyNowRequest
import com.app.pepperfry.checkout.models.ItemStatusResponse
import com.app.pepperfry.checkout.models.OrderIdRequest
import com.app.pepperfry.checkoutNew.model.OrderPlaceRequest
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse
import com.app.pepperfry.vip.models.recommanded.RecommendationRequest
import com.app.pepperfry.vip.models.recommanded.RecommendationResponse
import com.app.pepperfry.wishlist.model.WishlistResponse
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderStatusApi2 {

    @POST("recommendation")
    fun getRecommendations(@Body reqModel: RecommendationRequest) : Flowable<RemoteResponse<RecommendationResponse>>

    @GET("products/viewed")
    fun getRecentlyViewed(@Query("from_page")  tag: String?) : Flowable<RemoteResponse<RecentlyViewedResponse>>

    @GET("wishlist/items")
    fun getWishlistItems(@Query("p") pageNo: Int) : Flowable<RemoteResponse<WishlistResponse>>

    //POST
    @POST("orders/{orderId}/reorder")
    fun reorder(@Path("orderId") orderId: String, @Body requestModel: BuyNowRequest) : Single<RemoteResponse<RetryOrderResponseModel>>


    @POST("checkout/payment/response")
    fun submitPaymentResponse(@Body requestModel: OrderIdRequest) : Single<RemoteResponse<OrderStatusResponse>>

    @POST("whatsaapp/optin")
    fun whatsAppOptIn(@Body requestModel: OrderPlaceRequest) : Single<RemoteResponse<ItemStatusResponse>>

    /**
     * The RequestBody is sent as given, without the converter, so the caller chooses its content
     * type and encoding.
     */
    @POST("payment/gateway/response")
    fun submitPaymentGatewayResponse(@Body requestModel: RequestBody) : Single<RemoteResponse<OrderStatusResponse>>

    @POST("orders/{orderID}/cancel")
    fun cancelOrder(@Path("orderID") orderID: String) : Single<RemoteResponse<OrderStatusResponse>>

}
