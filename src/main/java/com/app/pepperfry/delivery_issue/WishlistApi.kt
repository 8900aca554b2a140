/*
 * Declares one Retrofit POST to wishlist/items/add. It sends a RemoveFromCartRequest body and
 * replies with a Single that emits a RemoteResponse wrapping a PartialCartMainResponseModel.
 */
package com.app.pepperfry.delivery_issue

import com.app.pepperfry.data.observables.PartialCartMainResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.productactions.models.RemoveFromCartRequest
import io.reactivex.Single
import retrofit2.http.POST

interface WishlistApi {

    @POST("wishlist/items/add")
    fun addToWishlist(@retrofit2.http.Body addToWishlistRequestModel: RemoveFromCartRequest):
            Single<RemoteResponse<PartialCartMainResponseModel>>
}
