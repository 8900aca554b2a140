/*
 * Holds process-wide singletons for the drawer. It builds one MainApi when this object is first
 * accessed, and lazily creates a factory, a view model and a HamburgerMenuService that every
 * caller shares.
 */
package com.app.pepperfry.home.hamburger.redesign

import ch.qos.logback.core.net.d
import com.app.pepperfry.cart.repository.gst.GstLatchCallback
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.main.MainApi
import com.app.pepperfry.main.MainViewModelProvider

object HamburgerServices {
    private val apiService: MainApi = d.retrofit.create(MainApi::class.java)

    private val scheduler: SchedulerProvider = d.scheduler

    val factory by lazy {
        HamburgerViewModelFactory(
            GstLatchCallback(apiService),
            MainViewModelProvider.scheduler
        )
    }

    private val sharedApi by lazy {
        // Built straight from the factory rather than through a ViewModelProvider, so it lives as
        // long as this object and getApi always returns the same instance.
        factory.create(HamburgerViewModel::class.java)
    }

    @JvmStatic
    fun getApi() = sharedApi

    private val menuService by lazy { HamburgerMenuService(apiService) }

    /** The shared drawer-menu service. */
    fun provide(): HamburgerMenuService = menuService
}
