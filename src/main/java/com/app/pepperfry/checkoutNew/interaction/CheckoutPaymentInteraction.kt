package com.app.pepperfry.checkoutNew.interaction

/** Where the payment page asks its host to show the price summary. */
interface CheckoutPaymentInteraction {
    fun showPriceSummary()
    fun showVipPriceSummaryBelow()
    fun showVipPriceSummaryAbove()
}
