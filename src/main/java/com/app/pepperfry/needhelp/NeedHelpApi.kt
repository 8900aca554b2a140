/*
 * Declares the Retrofit calls for the need-help complaint form and, through a caller-supplied URL,
 * an order's cancel-item data; each returns an RxJava Single.
 */
package com.app.pepperfry.needhelp

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.needhelp.model.HelpResponse
import com.app.pepperfry.your_orders.models.ItemCancelModel
import retrofit2.http.GET
import retrofit2.http.Url

interface NeedHelpApi {
    @GET("complaints/form")
    fun fetchComplaintForm() : io.reactivex.Single<RemoteResponse<HelpResponse>>

    @GET
    fun fetchOrders(@Url url: String) : io.reactivex.Single<RemoteResponse<ItemCancelModel>>
}
