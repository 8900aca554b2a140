package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.gst.GstRequestModel
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.k

import retrofit2.http.a_2
import retrofit2.http.o

/**
 * A service defined for the GST check api.
 */
interface GstService {

    /**
     * The response is typed as Any, so callers get no typed fields from it.
     */
    @o("gst-check")
    fun checkGst(@a_2 reqModel: GstRequestModel): k<RemoteResponse<Any>>
}
