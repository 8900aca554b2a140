package com.app.pepperfry.checkoutNew.interaction

/** Told when a payment error sheet is closed without a choice. */
interface B2bPaymentErrorListener {
    fun onDismissed()
}
