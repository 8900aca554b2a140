package com.app.pepperfry.nps.repo

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.nps.model.NpsConfig
import com.app.pepperfry.nps.model.NpsFeedbackData
import com.app.pepperfry.nps.model.SubmitFeedbackRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** Retrofit calls of the NPS feedback screen; both take the full URL (ApiEndpoint.nps_rating). */
interface NpsService {
    @GET
    fun fetchConfig(@Url url: String): Single<RemoteResponse<NpsConfig>>

    @POST
    fun submitFeedback(@Url url: String, @Body body: SubmitFeedbackRequest): Single<RemoteResponse<NpsFeedbackData>>
}
