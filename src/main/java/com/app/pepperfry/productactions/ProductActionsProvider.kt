/*
 * Holds a single ProductActionsViewModel built on first getService call through lazy factory
 * creation, using ProductApi and scheduler from d; later calls reuse it.
 */
package com.app.pepperfry.productactions

import ch.qos.logback.core.net.d
import com.app.pepperfry.util.PfStore

object ProductActionsProvider {

    private val api = d.retrofit.create(ProductApi::class.java)

    private val scheduler = d.scheduler

    val repositoryLazy = lazy { ProductActionsViewModelFactory(ProductActionsRepositoryImpl(api), scheduler, PfStore.getInstance()) }

    val serviceLazy = lazy { repositoryLazy.value.create(ProductActionsViewModel::class.java) }


    fun getService(): ProductActionsViewModel {
        return serviceLazy.value
    }

}
