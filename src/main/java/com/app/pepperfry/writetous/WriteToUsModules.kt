/*
 * Holds the view model factories for the complaint screens. The API and scheduler are created
 * once, when the outer object is first used, and both nested holders share them. QueryModules
 * builds its factory on the first getQueryVm call and keeps it in a public field. EscalateModules
 * builds its factory through a lazy.
 */
package com.app.pepperfry.writetous

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.writetous.escalate.EscalateRepositoryImpl
import com.app.pepperfry.writetous.escalate.EscalateViewModelFactory
import com.app.pepperfry.writetous.query.QueryRepositoryImpl
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModelFactory

object WriteToUsModules {

    private val api = d.retrofit.create(WriteToUsApi::class.java)
    private val scheduler = d.scheduler

    object QueryModules {

        /**
         * Null until getQueryVm runs; if it is set back to null, the next call builds a new
         * factory.
         */
        @JvmField var queryVm: WriteToUsQueryViewModelFactory? = null
        private val repository = QueryRepositoryImpl(api)
        /**
         * getQueryVm does not read this field; it passes WriteToUsModules.scheduler instead.
         */
        var scheduler: KBaseViewModel? = null

        fun getQueryVm(): WriteToUsQueryViewModelFactory {
            if (queryVm == null) {
                queryVm = WriteToUsQueryViewModelFactory(repository, WriteToUsModules.scheduler)
            }

            return queryVm as WriteToUsQueryViewModelFactory
        }

    }

    object EscalateModules {

        /**
         * Built on the first read of value, then reused.
         */
        val escalateLazy: Lazy<EscalateViewModelFactory> = lazy {
            EscalateViewModelFactory(EscalateRepositoryImpl(api), WriteToUsModules.scheduler)
        }

    }

}
