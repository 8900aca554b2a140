/*
 * Each call returns a Single that emits one RemoteResponse or an error. Calls marked @Url take a
 * full or relative url in place of a fixed path, so links given by the server can be fetched as
 * they are. The other calls use fixed paths under the base url.
 */
package com.app.pepperfry.omnichannel

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentRequest
import com.app.pepperfry.omnichannel.forms.bookappointment.models.AppointmentUrlResponse
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.BfcSubmitRequestModel
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.DetailsResponseModel
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BfcContactModel
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.BookFreeConsultationResponseModel
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.StudioCitySearchModel
import com.app.pepperfry.omnichannel.forms.eventrsvp.models.EventRsvpRequest
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationRequest2
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationUrlResponse
import com.app.pepperfry.omnichannel.landing.models.LandingSectionModel
import com.app.pepperfry.omnichannel.landing.models.OcEventItemModel
import com.app.pepperfry.omnichannel.studiolocator.models.StudiosResponse
import com.app.pepperfry.omnichannel.vip.models.OCVipModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Studio (omnichannel) endpoints: landing pages, studio search, profile pages and the booking forms.
 * Pages the server links to are fetched by their full url.
 */
interface OmnichannelService {

    /**
     * getLanding, getVipModel and getStudiosByUrl differ only in the model the reply is parsed
     * into.
     */
    @GET
    fun getLanding(@Url url: String): Single<RemoteResponse<LandingSectionModel>>

    @GET
    fun getVipModel(@Url url: String): Single<RemoteResponse<OCVipModel>>

    @GET
    fun getStudiosByUrl(@Url url: String): Single<RemoteResponse<StudiosResponse>>

    /**
     * Each map entry is sent as one query parameter; an empty map sends the bare path.
     */
    @GET("studios/search")
    fun getStudiosByQuery(@QueryMap query: Map<String, String>): Single<RemoteResponse<StudiosResponse>>

    @GET("studios/events")
    fun getStudioEvents(@QueryMap query: Map<String, String>): Single<RemoteResponse<List<OcEventItemModel>>>

    @POST("studios/appointment/book")
    fun bookAppointment(@Body request: AppointmentRequest?): Single<RemoteResponse<AppointmentUrlResponse>>

    @POST("studios/consultation/book")
    fun bookFreeConsultation(@Body request: BfcContactModel?): Single<RemoteResponse<BookFreeConsultationResponseModel>>

    /**
     * Takes no parameters; the options come from the fixed path alone.
     */
    @GET("studios/consultation/options")
    fun getFreeConsultationOptions(): Single<RemoteResponse<StudioCitySearchModel>>

    /**
     * The value passed as url fills the {id} segment; Retrofit rejects a null path value before
     * any request is made.
     */
    @GET("studios/consultation/{id}")
    fun getFreeConsultationDetails(@Path("id") url: String?): Single<RemoteResponse<DetailsResponseModel>>

    /**
     * Posts to a url the caller gives; Unit means no data model is read from the reply, only the
     * RemoteResponse wrapper.
     */
    @POST
    fun updateFreeConsultationDetails(@Url url: String, @Body request: BfcSubmitRequestModel?): Single<RemoteResponse<Unit>>

    @POST("studios/location/send")
    fun fetchLocation(@Body request: LocationRequest2?): Single<RemoteResponse<LocationUrlResponse>>

    @POST("studios/events/rsvp")
    fun submitEventRsvp(@Body request: EventRsvpRequest?): Single<RemoteResponse<Unit>>
}
