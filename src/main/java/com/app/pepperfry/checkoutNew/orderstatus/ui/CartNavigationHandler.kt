/*
 * Callback taking a retry-order result that clears the store's pending non-apparel intent and then
 * pops the navigation stack back to the cart screen.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel
import com.app.pepperfry.util.PfStore
import kotlin.jvm.functions.Function1

class CartNavigationHandler(private val owner: OrderStatusFragment2) : Function1<RetryOrderResponseModel, Unit> {

    override fun invoke(result: RetryOrderResponseModel) {
        PfStore.getInstance().clearNonApparelPendingIntent2()
        com.app.pepperfry.common.navigation.Navigator2.instance.popToFragment(CartFragment::class.java)
    }
}
