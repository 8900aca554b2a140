/*
 * Implements the repository by forwarding each call to a ClipApiService call. The listing and
 * feedback calls pass a fixed full url. Their parameter maps are cast to nullable key and value
 * types to fit the service's signature; the cast is unchecked and makes no copy.
 */
package com.app.pepperfry.clip.networking

import com.app.pepperfry.clip.models.BannerModel
import com.app.pepperfry.clip.models.ClipDetailModel
import com.app.pepperfry.clip.models.ClipRequestModel
import com.app.pepperfry.clip.models.FeedbackRequestModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import io.reactivex.Single

/**
 * ClipApiRepository over the retrofit service: the listing is posted to the clip endpoint with the
 * listing parameters as query, feedback goes to the listing-feedback endpoint.
 */
class ClipApiSource(private val api: ClipApiService) : ClipApiRepository {

    @Suppress("UNCHECKED_CAST")
    override fun fetchClipMain(params: HashMap<String, String>, request: ClipRequestModel, uuid: String?) =
        api.postClipRequest(CLIP_URL, params as HashMap<String?, String?>, request, uuid)

    override fun fetchClipMetaData(): Single<RemoteResponseV2<List<BannerModel>>> = api.fetchRegistrationBanners()

    /**
     * Unwraps data, so a response with null data becomes an empty list rather than an error.
     */
    override fun getProductColors(productId: Int): Single<List<ClipDetailModel>> =
        api.fetchMoreColors(productId).map { it.data ?: emptyList() }

    /**
     * Fetching the reasons and posting feedback share FEEDBACK_URL; the service method chosen
     * decides which request is made.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchFeedbackReasons(params: HashMap<String, String>) =
        api.fetchByUrl(FEEDBACK_URL, params as HashMap<String?, String?>)

    @Suppress("UNCHECKED_CAST")
    override fun submitFeedback(params: HashMap<String, String>, request: FeedbackRequestModel) =
        api.postFeedback(FEEDBACK_URL, params as HashMap<String?, String?>, request)

    companion object {
        // The listing and the feedback calls go to different hosts.
        const val CLIP_URL = "https://appapi.shop.example/product-api/clip/listing"
        const val FEEDBACK_URL = "https://api.shop.example/product-api/clip/feedback"
    }
}
