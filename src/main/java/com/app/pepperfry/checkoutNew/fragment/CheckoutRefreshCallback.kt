/*
 * Runs proceedToPay with the fragment's current payment tool when called with true; a false
 * argument does nothing.
 */
package com.app.pepperfry.checkoutNew.fragment

internal class CheckoutRefreshCallback(private val checkoutFragment: CheckoutPaymentFragment) :
    (Boolean) -> Unit {
    override fun invoke(shouldProceed: Boolean) {
        if (shouldProceed) {
            checkoutFragment.proceedToPay(checkoutFragment.getPaymentTool())
            return
        }
    }
}
