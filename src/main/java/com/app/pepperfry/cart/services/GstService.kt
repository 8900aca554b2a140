package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.gst.GstValidationRequest
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A service defined for the GST check api.
 */
interface GstService {

    /**
     * The response is typed as Any, so callers get no typed fields from it.
     */
    @POST("gst-check")
    fun validateGst(@Body reqModel: GstValidationRequest): Single<RemoteResponse<Any>>
}
