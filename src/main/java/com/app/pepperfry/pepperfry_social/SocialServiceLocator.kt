/*
 * Lazily builds the social API service, scheduler and view model factory from fields of d, with
 * the factory sharing the one apiService and scheduler.
 */
package com.app.pepperfry.pepperfry_social

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object SocialServiceLocator {

    /**
     * If d.d is still null, the lazy block throws and caches nothing, so a later access runs it
     * again.
     */
    val apiService: SocialApi by lazy {
        (d.d ?: throw UninitializedPropertyAccessException("lateinit property retrofit has not been initialized"))
            .create(SocialApi::class.java)
    }

    val scheduler: SchedulerProvider by lazy {
        d.f_3 ?: throw UninitializedPropertyAccessException("lateinit property scheduler has not been initialized")
    }

    val viewModelFactory: SocialViewModelFactory by lazy {
        SocialViewModelFactory(
            SocialRepositoryImpl(apiService),
            scheduler
        )
    }

}
