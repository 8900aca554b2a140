/*
 * Declares the Retrofit calls behind the complaint flow. Each call is answered once, as a Single
 * wrapping a RemoteResponse. The calls load the complaint form, check an order or a single
 * product, list an order's products, and create or update a complaint.
 */
package com.app.pepperfry.writetous

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.writetous.escalate.model.WtuProductNameModel
import com.app.pepperfry.writetous.query.models.OrderDetails
import com.app.pepperfry.writetous.query.models.QueryDetailsResponse
import com.app.pepperfry.writetous.query.models.QueryListResponse
import com.app.pepperfry.writetous.query.models.QueryResponse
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

interface WriteToUsApi {

    @GET("complaints/form")
    fun getComplaintForm(): Single<RemoteResponse<QueryListResponse>>

    @Multipart
    @POST("complaint/create")
    fun createComplaint(
            @Part images: List<MultipartBody.Part>,
            @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<RemoteResponse<QueryResponse>>


    @POST("complaint/check/order")
    fun checkOrderComplaint(@Body orderDetails: OrderDetails): Single<RemoteResponse<WtuProductNameModel>>

    /**
     * orderId fills the {orderId} path segment; Retrofit URL-encodes it by default.
     */
    @GET("orders/{orderId}/products")
    fun getOrderProducts(@Path(value = "orderId") orderId: String): Single<RemoteResponse<WtuProductNameModel>>


    @POST("complaint/check/product")
    fun checkProductComplaint(@Body model: OrderDetails): Single<RemoteResponse<QueryDetailsResponse>>

    /**
     * Uses the same multipart layout as createComplaint; the response carries no payload.
     */
    @Multipart
    @POST("complaint/update")
    fun updateComplaint(
            @Part images: List<MultipartBody.Part>,
            @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<RemoteResponse<Unit>>


}
