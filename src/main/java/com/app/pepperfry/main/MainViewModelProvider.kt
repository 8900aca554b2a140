/*
 * Holds the app's single MainViewModel, built lazily by a factory that gets the Main API
 * repository, the scheduler, PfStore and the product-actions service; every accessor returns that
 * same instance.
 */
package com.app.pepperfry.main

import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.util.PfStore

object MainViewModelProvider {

    private val mainApi : MainApi = ch.qos.logback.core.net.d.d.create(MainApi::class.java)

    val scheduler : SchedulerProvider = ch.qos.logback.core.net.d.f_3

    private val apiLazy : Lazy<MainViewModelFactory> = lazy {
        MainViewModelFactory(MainRepositoryImpl(mainApi),
                scheduler,
                ch.qos.logback.core.net.d.e_3,
                PfStore.getInstance(),
                ProductActionsProvider.getService())
    }

    /**
     * Built on first access through the factory rather than a ViewModelProvider, so no
     * ViewModelStore owns it and it lives as long as this object. The default lazy lock keeps
     * concurrent first calls to one instance.
     */
    private val viewModelLazy : Lazy<MainViewModel> = lazy {
        apiLazy.value.create(MainViewModel::class.java)
    }

    @JvmStatic
    fun getViewModel() : MainViewModel = viewModelLazy.value

    // Other names callers use for the one MainViewModel.
    @get:JvmName("viewModel")
    val viewModel: MainViewModel get() = getViewModel()

    @JvmStatic
    fun get(): MainViewModel = getViewModel()

    @JvmStatic
    fun getInstance(): MainViewModel = getViewModel()

    @JvmStatic
    fun getSharedViewModel(): MainViewModel = getViewModel()

}
