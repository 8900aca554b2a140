/*
 * Wires the order screen's dependencies. api is created through Retrofit when OrderRdModule is
 * first used. FactoryProvider builds a single OrderRdViewModelFactory on the first provide() call
 * and returns that same instance afterwards.
 */
package com.app.pepperfry.your_orders.your_order_rd

import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.util.PfStore

object OrderRdModule {
    val api: OrderApi = ch.qos.logback.core.net.d.retrofit.create(OrderApi::class.java)

    val scheduler: SchedulerProvider = ch.qos.logback.core.net.d.scheduler

    object FactoryProvider {
        /**
         * Kotlin's lazy is synchronized, so concurrent first calls still build only one factory.
         */
        private val factory: OrderRdViewModelFactory by lazy {
            OrderRdViewModelFactory(
                OrderRemoteSourceAdapter(api),
                scheduler,
                ProductActionsProvider.getService(),
                PfStore.getInstance()
            )
        }

        fun provide(): OrderRdViewModelFactory = factory
    }
}
