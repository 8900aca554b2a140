package com.app.pepperfry.clip.networking

import com.app.pepperfry.clip.models.BannerModel
import com.app.pepperfry.clip.models.ClipDetailModel
import com.app.pepperfry.clip.models.ClipMainModel
import com.app.pepperfry.clip.models.ClipRequestModel
import com.app.pepperfry.clip.models.FeedbackRequestModel
import com.app.pepperfry.clip.models.FeedbackResponseModel
import com.app.pepperfry.clip.models.ResponseFeedbackModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2

import io.reactivex.k

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.a_2
import retrofit2.http.f
import retrofit2.http.i
import retrofit2.http.o
import retrofit2.http.t
import retrofit2.http.u
import retrofit2.http.y

/**
 * Endpoints for the clip screens; every result comes wrapped in RemoteResponseV2.
 */
interface ClipApiService {
    /**
     * Full url fixed in the annotation; the caller only supplies product_id.
     */
    @f(
        "https://api.shop.example/product-api/clip/moreColor"
    )
    fun fetchMoreColors(@t("product_id") productId: Int): k<RemoteResponseV2<List<ClipDetailModel>>>

    /**
     * Fixed url with no parameters; the banner block identifier is part of the path itself.
     */
    @f(
        "https://api.shop.example/homeapp-api/static-block/identifier/registration_banner"
    )
    fun fetchRegistrationBanners(): k<RemoteResponseV2<List<BannerModel>>>

    /**
     * Unlike the two endpoints above, these take the target url and a parameter map from the
     * caller on every call.
     */
    @o
    fun postFeedback(
        @y url: String?,
        @u(encoded = true) params: HashMap<String?, String?>?,
        @a_2 feedbackRequest: FeedbackRequestModel?
    ): k<RemoteResponseV2<FeedbackResponseModel>>?

    @f
    fun fetchByUrl(
        @y url: String?,
        @u(encoded = true) params: HashMap<String?, String?>?
    ): k<RemoteResponseV2<ArrayList<ResponseFeedbackModel>>>?

    @o
    fun postClipRequest(
        @y url: String?,
        @u(encoded = true) unbxdPram: HashMap<String?, String?>?,
        @a_2 clipRequest: ClipRequestModel?,
        @i("unbxd_user_id") uuid: String?
    ): k<RemoteResponseV2<ClipMainModel>>
}
