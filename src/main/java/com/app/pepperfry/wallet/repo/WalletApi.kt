/*
 * Declares the wallet's Retrofit calls: a wallet summary and a list of recent transactions. Each
 * call is answered once, as a Single.
 */
package com.app.pepperfry.wallet.repo

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.wallet.model.RecentTransactionModel
import com.app.pepperfry.wallet.model.WalletMainModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WalletApi {

    @GET
    fun fetchUrl(@Url url: String): Single<RemoteResponse<RecentTransactionModel>>

    @GET("wallet/summary")
    fun getWalletSummary(@Query("from_register") newUser: Int): Single<RemoteResponse<WalletMainModel>>
}
