package com.app.pepperfry.vip.networking

import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.net.d
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.vm.VipViewModelFactory

/**
 * The one factory of the product screens' VipViewModel, built on first use over VipService.
 */
object ReviewViewModelFactory {
    private val factory: VipViewModelFactory by lazy {
        VipViewModelFactory(VipApiClient(d.retrofit.create(VipService::class.java)), d.scheduler, PfStore.getInstance())
    }

    @JvmStatic
    fun getInstance(): ViewModelProvider.Factory = factory

    @JvmStatic
    fun create(): ViewModelProvider.Factory = factory

    @JvmStatic
    fun getFactory(): ViewModelProvider.Factory = factory
}
