/*
 * Builds the order-status API from d.retrofit and, on first access, a shared view-model factory
 * from a repository around that API, d's scheduler, the product-actions service and PfStore.
 */
package com.app.pepperfry.checkoutNew.orderstatus

import ch.qos.logback.core.net.d
import com.app.pepperfry.checkoutNew.orderstatus.vm.CheckoutStatusViewModelFactory
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.util.PfStore

object OrderStatusModule {

    /**
     * Runs when the object is first initialised, so d.retrofit must be ready before anything
     * touches this module.
     */
    private val api: OrderStatusApi2 = d.retrofit.create(OrderStatusApi2::class.java)
    private val scheduler: SchedulerProvider = d.scheduler

    /**
     * Lazy, so the factory is built on first read and that same instance is returned on every
     * later read.
     */
    val viewModel by lazy {
        CheckoutStatusViewModelFactory(OrderStatusRepository(api),
            scheduler,ProductActionsProvider.getService(), PfStore.getInstance()
        )
    }

}
