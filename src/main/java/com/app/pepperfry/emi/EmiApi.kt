package com.app.pepperfry.emi

import com.app.pepperfry.emi.model.EmiBreakupData
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.k
import retrofit2.http.Path
import retrofit2.http.f
import retrofit2.http.t

interface EmiApi {
    /**
     * Price goes into the path, e.g. 1499 gives emi-breakup/1499. The other arguments are sent as
     * named parameters.
     */
    @f("emi-breakup/{price}")
    fun fetchEmiBreakup(
        @Path("price") price: Int,
        @t("skip_nocost_emi") skipInNocost : Int,
        @t("page") page: String,
        @t("buy_now") buyNow: Int?
    ): k<RemoteResponse<EmiBreakupData>>
}
