/*
 * Keeps one checkout view-model factory for the whole process and wires the Retrofit-built
 * CheckoutApi into its repository. The factory is built lazily on first read and then reused.
 */
package com.app.pepperfry.checkoutNew

import ch.qos.logback.core.net.d
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.util.PfStore

object CheckoutServiceHolder {

    private val api = d.d.create(CheckoutApi::class.java)

    private val scheduler = d.f_3

    val repository by lazy {
        CheckoutViewModelFactory(
            CheckoutRepositoryImpl(api),
            scheduler,
            ProductActionsProvider.getService(),
            PfStore.getInstance()
        )
    }
}
