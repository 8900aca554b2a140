/*
 * Builds the review feature's dependencies once, in a singleton object: a ReviewApi, a scheduler
 * provider, and a factory for ReviewViewModel.
 */
package com.app.pepperfry.review

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

/**
 * Using object for review feature dependencies
 */
object ReviewDependencies {
    private val retrofitApi: ReviewApi = d.d.create(ReviewApi::class.java)
    private val scheduler: SchedulerProvider = d.f_3
    /**
     * The factory is created on first access and then reused, so every screen using it shares one
     * repository instance.
     */
    val factory: ReviewViewModelFactory by lazy {
        val repo: ReviewRepository = ReviewRepositoryImpl(retrofitApi)
        ReviewViewModelFactory(repo, scheduler)
    }
}
