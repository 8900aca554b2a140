/*
 * Holds the wallet screen's state: a summary and a transaction history, each fetched through the
 * repository on scheduler.io2() and published into LiveData. loadWalletHistory creates
 * walletHistoryData on its first call and returns that same object on every later call. It starts
 * a request only on that first call or on a reload. loadingHistory is true while a history request
 * is running. Each subscription is handed, together with the disposables collection, to
 * d.addDisposable.
 */
package com.app.pepperfry.wallet.vm

import androidx.lifecycle.MutableLiveData
import androidx.room.h
import ch.qos.logback.core.net.ssl.d
import com.app.pepperfry.common.network.UrlHelper
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.wallet.model.RecentTransactionModel
import com.app.pepperfry.wallet.model.WalletMainModel
import com.app.pepperfry.wallet.repo.WalletRepository

/** A path such as /wallet/transaction-history as a full address on the API host. */
private fun String?.withBaseUrl(): String = UrlHelper.getCompleteUrl(this, null)

class WalletViewModel(private val repo: WalletRepository, private val scheduler: SchedulerProvider) : KBaseViewModel() {

    // loadWalletHistory sets this on its first call; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var walletHistoryData: MutableLiveData<RecentTransactionModel>
    @JvmField val walletSummaryData = MutableLiveData<WalletMainModel>()
    val historyLiveData = MutableLiveData<Boolean>()
    var currentPage: Int = 1
    private val lazyHistoryData = lazy {historyLiveData}

    @JvmField var loadingHistory: Boolean = false



    /** Loads the wallet summary (new users get the welcome view) into walletSummaryData. */
    fun fetchSummary(isNewUser: Boolean) {
        androidx.appcompat.widget.j.showLoading(loadingSource)
        // map keeps only the response's data, so the WalletMainModel goes on without its
        // RemoteResponse wrapper.
        val request = repo.fetchWallet(isNewUser).subscribeOn(scheduler.io2()).map { it.data }
        d.addDisposable(h.observeOnMain(scheduler, request).subscribe(com.app.pepperfry.categories.CallbackHandler(this, 12),
            com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher(this, 13)), disposables)
    }

    fun loadWalletHistory(url: String?, isReload: Boolean): MutableLiveData<RecentTransactionModel> {
        // Example: a first call with isReload false still loads, because the LiveData is not yet
        // initialized. Later calls with isReload false return the existing LiveData without a
        // request.
        if (isReload || !::walletHistoryData.isInitialized) {
            loadingHistory = true
            // A reload reuses the existing LiveData, so observers that are already attached
            // receive the new history.
            if (!::walletHistoryData.isInitialized) {
                walletHistoryData = MutableLiveData()
            }
            val apiEndpoint = url.withBaseUrl()
            val walletDetails = repo.fetchWalletDetails(apiEndpoint)
                    .subscribeOn(scheduler.io2())
            val request = h.observeOnMain(scheduler, walletDetails)
                    .doFinally { loadingHistory = false }
                    .subscribe({
                        // Only a success replaces the value; on error the history already shown
                        // stays.
                        walletHistoryData.value = it.data
                    }, {
                        loadingHistory = false
                    })

            d.addDisposable(request, disposables)
       }
        return walletHistoryData
    }




}
