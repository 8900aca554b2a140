/*
 * Callback with no arguments that sends the owning fragment home.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui


class RefreshOrderAction(private val owner: OrderStatusFragment2) : Function0<Unit> {

    override fun invoke() {
        owner.goHome()
    }
}
