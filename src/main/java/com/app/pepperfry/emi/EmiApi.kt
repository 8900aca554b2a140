/*
 * Declares the Retrofit call that fetches the EMI breakup for one price, returned as an Rx Single
 * of the wrapped response.
 */
package com.app.pepperfry.emi

import com.app.pepperfry.emi.model.EmiBreakupData
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.Single
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.Query

interface EmiApi {
    /**
     * The price is put into the URL path, and Retrofit leaves out buy_now when buyNow is null.
     */
    @GET("emi-breakup/{price}")
    fun fetchEmiBreakup(
        @Path("price") price: Int,
        @Query("skip_nocost_emi") skipInNocost : Int,
        @Query("page") page: String,
        @Query("buy_now") buyNow: Int?
    ): Single<RemoteResponse<EmiBreakupData>>
}
