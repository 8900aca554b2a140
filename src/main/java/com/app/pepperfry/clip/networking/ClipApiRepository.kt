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

/** The clip screens' data source: listing, more colors and listing feedback. */
interface ClipApiRepository {
    fun fetchClipMain(
        params: HashMap<String, String>,
        request: ClipRequestModel,
        uuid: String?
    ): Single<RemoteResponseV2<ClipMainModel>>

    /** The product's other colors, unwrapped from the response (empty when it has none). */
    /** The listing's promo banners (registration banner block), fetched once per listing. */
    fun fetchClipMetaData(): Single<RemoteResponseV2<List<BannerModel>>>

    fun getProductColors(productId: Int): Single<List<ClipDetailModel>>

    fun fetchFeedbackReasons(params: HashMap<String, String>): Single<RemoteResponseV2<ArrayList<ResponseFeedbackModel>>>?

    fun submitFeedback(
        params: HashMap<String, String>,
        request: FeedbackRequestModel
    ): Single<RemoteResponseV2<FeedbackResponseModel>>?
}
