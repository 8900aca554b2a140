package com.app.pepperfry.clp.networking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.net.d
import com.app.pepperfry.clp.vm.ClpViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object ClpRepository {

    private val api: ClpApi = d.d.create(ClpApi::class.java)
    private val scheduler: SchedulerProvider = d.f_3

    /**
     * Built once, on first access, and every later read gets that same view model.
     */
    private val viewModelLazy: Lazy<ClpViewModel> = lazy {
        ClpViewModel(CatalogDataObserver(api), scheduler)
    }

    /** The factory every CLP screen gets; it always hands out the one view model above. */
    val viewModel: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelLazy.value as T
    }
}
