package com.app.pepperfry.checkoutNew.interaction

/** The two buttons of a payment error sheet. */
interface PaymentErrorCallback {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
