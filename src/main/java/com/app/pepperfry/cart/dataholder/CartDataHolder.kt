/*
 * View-model factories for the GST, cart and credit-breakup screens are kept here. Each one wraps
 * a service created from d.retrofit, together with d.scheduler. Every factory is a lazy property
 * of a Kotlin object, so its service is created on first access and the same instance is reused
 * after that.
 */
package com.app.pepperfry.cart.dataholder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.net.d
import com.app.pepperfry.cart.repository.creditbreakup.CreditBreakupRepositoryImpl
import com.app.pepperfry.cart.repository.gst.GstLatchCallback
import com.app.pepperfry.cart.services.CartService
import com.app.pepperfry.cart.services.GstService
import com.app.pepperfry.cart.services.WalletService
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.CartViewModel
import com.app.pepperfry.cart.viewmodels.creditbreakup.CreditBreakupViewModelFactory
import com.app.pepperfry.cart.viewmodels.gst.GstViewModelFactory

/** The cart screens' view-model factories, built once on first use over the app's Retrofit. */
object CartDataHolder {

    val gstViewModelFactory by lazy {
        GstViewModelFactory(GstLatchCallback(d.retrofit.create(GstService::class.java)), d.scheduler)
    }

    object CartViewModelFactories {
        /**
         * create and getFactory return this one instance. It builds a new CartViewModel on each
         * call over the same service and never checks modelClass, so requesting any other
         * ViewModel type fails at the caller with a ClassCastException.
         */
        private val sharedFactory: ViewModelProvider.Factory by lazy {
            val service = d.retrofit.create(CartService::class.java)
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    CartViewModel(service, d.scheduler) as T
            }
        }

        @JvmStatic
        fun create(): ViewModelProvider.Factory = sharedFactory

        @JvmStatic
        fun getFactory(): ViewModelProvider.Factory = sharedFactory
    }

    object Factories {
        val creditBreakupViewModelFactory by lazy {
            CreditBreakupViewModelFactory(
                CreditBreakupRepositoryImpl(d.retrofit.create(WalletService::class.java)), d.scheduler
            )
        }
    }
}
