package com.app.pepperfry.checkoutNew.interaction

/** The choices offered after a business-purchase error in the cart. */
interface B2BErrorActionListener {
    fun onRetry()
    fun onChangeAddress()
    fun onProceedToPay()
}
