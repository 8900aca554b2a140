/*
 * Declares the Retrofit calls for the clip screens, each returning an RxJava Single that wraps a
 * RemoteResponseV2 body. Two calls carry a fixed absolute address in their annotation. The other
 * three take the full address at call time through @Url, and an encoded query map whose entries
 * are appended without further encoding.
 */
package com.app.pepperfry.clip.networking

import com.app.pepperfry.clip.models.BannerModel
import com.app.pepperfry.clip.models.ClipDetailModel
import com.app.pepperfry.clip.models.ClipMainModel
import com.app.pepperfry.clip.models.ClipRequestModel
import com.app.pepperfry.clip.models.FeedbackRequestModel
import com.app.pepperfry.clip.models.FeedbackResponseModel
import com.app.pepperfry.clip.models.ResponseFeedbackModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ClipApiService {
    @GET(
        "https://api.shop.example/product-api/clip/moreColor"
    )
    /**
     * The id is sent as the product_id query parameter.
     */
    fun fetchMoreColors(@Query("product_id") productId: Int): Single<RemoteResponseV2<List<ClipDetailModel>>>

    @GET(
        "https://api.shop.example/homeapp-api/static-block/identifier/registration_banner"
    )
    fun fetchRegistrationBanners(): Single<RemoteResponseV2<List<BannerModel>>>

    /**
     * Unlike postClipRequest, this method and fetchByUrl declare a nullable Single, so Kotlin
     * callers must handle null.
     */
    @POST
    fun postFeedback(
        @Url url: String?,
        @QueryMap(encoded = true) params: HashMap<String?, String?>?,
        @Body feedbackRequest: FeedbackRequestModel?
    ): Single<RemoteResponseV2<FeedbackResponseModel>>?

    @GET
    fun fetchByUrl(
        @Url url: String?,
        @QueryMap(encoded = true) params: HashMap<String?, String?>?
    ): Single<RemoteResponseV2<ArrayList<ResponseFeedbackModel>>>?

    @POST
    fun postClipRequest(
        @Url url: String?,
        @QueryMap(encoded = true) unbxdPram: HashMap<String?, String?>?,
        @Body clipRequest: ClipRequestModel?,
        @Header("unbxd_user_id") uuid: String?
    ): Single<RemoteResponseV2<ClipMainModel>>
}
