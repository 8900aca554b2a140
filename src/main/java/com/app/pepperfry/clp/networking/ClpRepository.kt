package com.app.pepperfry.clp.networking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.net.d
import com.app.pepperfry.clp.vm.ClpViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object ClpRepository {

    private val api: ClpApi = d.d.create(ClpApi::class.java)
    private val scheduler: SchedulerProvider = d.f_3

    /** The factory every CLP screen gets: each screen its own view model, holding its own category's page. */
    val viewModel: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ClpViewModel(CatalogDataObserver(api), scheduler) as T
    }
}
