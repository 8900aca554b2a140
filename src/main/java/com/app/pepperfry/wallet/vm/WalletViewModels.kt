/*
 * Builds the wallet's view model factory. The WalletApi and scheduler are taken when the object is
 * first used. The factory is built on the first read of factory and reused after that.
 */
package com.app.pepperfry.wallet.vm

import ch.qos.logback.core.net.d
import com.app.pepperfry.wallet.repo.WalletApi
import com.app.pepperfry.wallet.repo.WalletRepositoryImpl

object WalletViewModels {
    private val walletApi: WalletApi = d.retrofit.create(WalletApi::class.java)
    val scheduler = d.scheduler
    val viewModelsLazy : Lazy<WalletViewModelFactory> = lazy { WalletViewModelFactory(WalletRepositoryImpl(walletApi), scheduler) }

    /** The shared factory of the wallet screens. */
    val factory: WalletViewModelFactory get() = viewModelsLazy.value
}
