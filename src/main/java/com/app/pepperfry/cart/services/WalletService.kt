package com.app.pepperfry.cart.services

import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupResponse
import com.app.pepperfry.kbase.networking.RemoteResponse

import io.reactivex.k

import retrofit2.http.f
import retrofit2.http.u

interface WalletService {

    /**
     * Callers supply the parameters as a map, so no keys are fixed here.
     */
    @f("wallet/debit-buckets")
    fun getDebitBuckets(@u map: HashMap<String, String>): k<RemoteResponse<CreditBreakupResponse>>

}
