/*
 * Builds one ClipRepository from a Retrofit-created ClipApiService, a scheduler and the PfStore
 * singleton, and returns that same instance from every getViewModel call.
 */
package com.app.pepperfry.clip.networking

import ch.qos.logback.core.net.d
import com.app.pepperfry.clip.vm.ClipRepository
import com.app.pepperfry.util.PfStore

object ClipViewModelHolder {
    private val api =
        d.d.create(ClipApiService::class.java)

    private val scheduler = d.f_3

    fun getViewModel() = viewModelLazy.value

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * repository.
     */
    private val viewModelLazy = lazy {

        val apiSource = ClipApiSource(api)

        ClipRepository(
            apiSource,
            scheduler,
            PfStore.getInstance()
        )
    }
}
