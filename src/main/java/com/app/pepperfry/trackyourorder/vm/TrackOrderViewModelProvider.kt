/*
 * Builds one OrderViewModelFactory on first request, wrapping a TrackYourOrderRepositoryImpl
 * around the API instance and the scheduler, and caches it. getViewModel and getFactory both
 * return that same factory, and getInstance gives Java a static handle to the object.
 */
package com.app.pepperfry.trackyourorder.vm

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.trackyourorder.repo.TrackOrderApi
import com.app.pepperfry.trackyourorder.repo.TrackYourOrderRepository
import com.app.pepperfry.trackyourorder.repo.TrackYourOrderRepositoryImpl

object TrackOrderViewModelProvider {
    private val api = d.d.create(TrackOrderApi::class.java)
    private val scheduler: SchedulerProvider = d.f_3
    private val viewModelLazy = lazy {
        val repo: TrackYourOrderRepository = TrackYourOrderRepositoryImpl(api)
        OrderViewModelFactory(repo, scheduler)
    }
    fun getViewModel() = viewModelLazy.value
    @JvmStatic fun getInstance() = this
    fun getFactory() = viewModelLazy.value
}
