package com.app.pepperfry.clp.networking

import ch.qos.logback.core.net.d
import com.app.pepperfry.clp.vm.ClpViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object ClpRepository {

    private val api: ClpApi = d.d.create(ClpApi::class.java)
    private val scheduler: SchedulerProvider = d.f_3

    /**
     * Built once, on first access, and every later read gets that same view model.
     */
    val viewModel: Lazy<ClpViewModel> = lazy {
        ClpViewModel(CatalogDataObserver(api), scheduler)
    }
}
