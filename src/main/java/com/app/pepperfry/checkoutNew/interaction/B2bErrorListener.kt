package com.app.pepperfry.checkoutNew.interaction

/** Listener of the business-purchase payment error sheet: its buttons and its dismissal. */
interface B2bErrorListener : PaymentErrorCallback, B2bPaymentErrorListener
