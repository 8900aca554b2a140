/*
 * Declares one GET for wallet debit buckets; each map entry becomes a query parameter, so an empty
 * map sends none.
 */
package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WalletService {

    @GET("wallet/debit-buckets")
    fun getDebitBuckets(@QueryMap map: HashMap<String, String>): Single<RemoteResponse<CreditBreakupResponse>>

}
