/*
 * Connects the EMI service and the scheduler to one view model factory that is built lazily.
 */
package com.app.pepperfry.emi

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object EmiModule {
    val service: EmiApi = d.d.create(EmiApi::class.java)

    val scheduler : SchedulerProvider = d.f_3

    object FactoryHolder {
        /**
         * Built on first use and then reused, together with its single repository.
         */
        val factory by lazy {
            val emiPlanRepo = EmiRepoImpl(service)
            EmiPlanViewModelFactory(emiPlanRepo, scheduler)
        }
    }
}
