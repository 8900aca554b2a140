/*
 * Declares the Retrofit calls for order tracking. Each returns an RxJava Single that sends its
 * request when subscribed and emits one RemoteResponse or an error. The guest call posts a form
 * body, and the three fetch methods take a whole URL instead of a fixed path.
 */
package com.app.pepperfry.trackyourorder.repo

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormRequestModel
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormResponseModel
import com.app.pepperfry.trackyourorder.item.models.TyoItemResponseModel
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface TrackOrderApi {


    @POST("orders/items/track")
    fun trackGuestOrder(@Body guestTyoReqModel: GuestFormRequestModel): Single<RemoteResponse<GuestFormResponseModel>>

    /**
     * The two ids are joined by a hyphen, so incrementId A1 and itemId 7 request
     * orders/A1-7/trackSummary.
     */
    @GET("orders/{incrementId}-{itemId}/trackSummary")
    fun getItemSummary(
            @Path("incrementId") incrementId : String,
            @Path("itemId") itemId : String
    ): Single<RemoteResponse<TyoItemResponseModel>>

    @GET
    fun fetchMilestoneUrl(@Url url: String): Single<RemoteResponse<MilestoneResponse>>

    @GET
    fun fetchItemTrackUrl(@Url url: String): Single<RemoteResponse<TyoItemResponseModel>>

    @GET
    fun fetchGuestTrackUrl(@Url url: String): Single<RemoteResponse<GuestFormResponseModel>>

}
