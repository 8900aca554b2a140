/*
 * Callback with no arguments that also sends the owning fragment home.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui


class ReloadOrderAction(private val owner: OrderStatusFragment2) : Function0<Unit> {

    override fun invoke() {
        owner.goHome()
    }
}
