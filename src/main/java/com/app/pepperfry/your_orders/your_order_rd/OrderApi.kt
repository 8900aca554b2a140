/*
 * Declares the Retrofit endpoints for the order screens: listing and tracking orders, cancelling
 * items or whole orders, reordering, and requesting returns with reasons and images. Every call
 * returns an RxJava Single of a RemoteResponse wrapper, which either emits once with the parsed
 * body or fails. Methods taking @Url receive a complete address from the caller. The others use
 * relative paths resolved against the Retrofit base URL.
 */
package com.app.pepperfry.your_orders.your_order_rd

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel
import com.app.pepperfry.your_orders.models.AddedItemsModel
import com.app.pepperfry.your_orders.models.CancelItemRequest
import com.app.pepperfry.your_orders.models.CancelItemResponse
import com.app.pepperfry.your_orders.models.CancelPendingOrder
import com.app.pepperfry.your_orders.models.ItemCancelModel
import com.app.pepperfry.your_orders.models.MilestoneResponseModel
import com.app.pepperfry.your_orders.models.MyOrderMainModel
import com.app.pepperfry.your_orders.models.OrderWrapper
import com.app.pepperfry.your_orders.models.ReturnReason
import com.app.pepperfry.your_orders.models.ReturnRequestBody
import com.app.pepperfry.your_orders.models.ReturnRequestResponse
import com.app.pepperfry.your_orders.models.TrackOrderModel
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Url

interface OrderApi {

    @GET
    fun fetchOrderDetailsByUrl(@Url url: String): Single<RemoteResponse<MyOrderMainModel>>

    @GET
    fun fetchReturnReasons(@Url url: String): Single<RemoteResponse<ArrayList<ReturnReason>>>

    @Multipart
    @POST("returns/product")
    fun uploadReturnImages(
        @Part images: List<MultipartBody.Part>,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<RemoteResponse<OrderWrapper>>

    /**
     * With Unit as the body type, callers only learn whether the call succeeded or failed.
     */
    @GET
    fun fetchUnit(@Url url: String): Single<RemoteResponse<Unit>>

    @GET
    fun fetchCancelItemInfo(@Url url: String): Single<RemoteResponse<ItemCancelModel>>

    @POST("orders/cancel-item")
    fun cancelItem(@Body cancelItemRequest: CancelItemRequest): Single<RemoteResponse<CancelItemResponse>>

    /**
     * orderId fills the {orderId} segment, and Retrofit URL-encodes the value by default.
     */
    @POST("orders/{orderId}/reorder")
    fun reorder(@Path("orderId") orderId: String?): Single<RemoteResponse<AddedItemsModel>>

    @GET
    fun fetchMilestones(@Url url: String): Single<RemoteResponse<MilestoneResponseModel>>

    @GET
    fun trackOrder(@Url url: String): Single<RemoteResponse<TrackOrderModel>>

    /**
     * Answers with the same model type as fetchOrderDetailsByUrl.
     */
    @POST("orders/items/track")
    fun trackGuestOrder(@Body guestTyoReqModel: GuestFormRequestModel): Single<RemoteResponse<MyOrderMainModel>>

    @POST("orders/{orderID}/cancel")
    fun cancelOrder(@Path("orderID") orderID: String): Single<RemoteResponse<CancelPendingOrder>>

    @POST("returns/request")
    fun submitReturnRequest(@Body request: ReturnRequestBody): Single<RemoteResponse<ReturnRequestResponse>>
}
