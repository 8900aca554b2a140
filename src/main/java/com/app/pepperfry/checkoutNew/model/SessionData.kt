package com.app.pepperfry.checkoutNew.model

/**
 * What the payment page knows of the current checkout: the cart, the chosen address and delivery,
 * GST details of a business purchase, and whether the page was opened to retry a link-to-pay
 * order. Kept by the payment view model for as long as the page lives.
 */
class SessionData {
    var cartId: String? = null
    var shoppingCartId: String? = null
    var userId: String? = null
    /** -1 while no address has been chosen. */
    var addressId: Int = -1
    var deliveryMode: String? = null
    var deliverySlot: String? = null
    var isBusinessPurchase: Boolean = false
    var businessDetails: BusinessDetails? = null
    var isRetryLinkToPay: Boolean = false

    class BusinessDetails(val gstNumber: String?, val companyName: String?)
}
