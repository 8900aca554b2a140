/*
 * Shares one NeedHelpApi and one scheduler. The nested holder builds the view model factory on the
 * first read of repositoryLazy.value and returns that same factory after that.
 */
package com.app.pepperfry.needhelp

import com.app.pepperfry.kbase.scheduler.SchedulerProvider

object NeedHelpProvider {

    private val needHelpApi : NeedHelpApi = ch.qos.logback.core.net.d.d.create(NeedHelpApi::class.java)

    private val scheduler : SchedulerProvider = ch.qos.logback.core.net.d.f_3

    object NeedHelpSingletons {

        val repositoryLazy = lazy {
            NeedHelpViewModelFactory(NeedHelpRepository(needHelpApi), scheduler)
        }

    }

}
