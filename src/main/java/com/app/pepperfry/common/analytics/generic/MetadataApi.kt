/*
 * Single Retrofit call that posts a ProductDataRequestModel body to metadata/product, resolved
 * against the base URL, and emits one RemoteResponse or an error.
 */
package com.app.pepperfry.common.analytics.generic

import com.app.pepperfry.common.analytics.generic.model.ProductDataRequestModel
import com.app.pepperfry.common.analytics.generic.model.ProductDataResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface MetadataApi {
    @POST("metadata/product")
    fun postMetadata(@Body requestModel: ProductDataRequestModel): Single<RemoteResponse<ProductDataResponseModel>>
}
