package com.app.pepperfry.checkoutAddress

import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModelFactory

/** Simple manual DI container for the checkout-address module. */
object CheckoutAddressServices {

    private val addressApi = ch.qos.logback.core.net.d.d.create(CheckoutAddressApi::class.java)
    private val scheduler = ch.qos.logback.core.net.d.f_3

    /**
     * Creates the factory lazily, once, on the first getViewModel call, and reuses it afterwards.
     */
    object CheckoutAddressViewModelHolder {
        private val viewModelLazy = lazy {
            CheckoutAddressViewModelFactory(
                AddressRepositoryImpl(addressApi),
                scheduler
            )
        }

        /**
         * Returns the shared CheckoutAddressViewModelFactory.
         */
        fun getViewModel() = viewModelLazy.value

        /** The same factory under the names the address screens ask for it by. */
        fun getViewModelFactory() = viewModelLazy.value
        val instance get() = this
    }
}
