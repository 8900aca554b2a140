/*
 * Supplies a fresh CreditBreakupAdapter on each call, so it can serve as a lazy initializer.
 */
package com.app.pepperfry.cart.fragment.creditbreakup

import com.app.pepperfry.cart.adpaters.creditbreakup.CreditBreakupAdapter

object CreditBreakupAdapterFactory : () -> CreditBreakupAdapter {
    override fun invoke(): CreditBreakupAdapter {
        return CreditBreakupAdapter()
    }
}
