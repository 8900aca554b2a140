/*
 * Function object that returns a fresh VipBankOfferAdapter on each invocation.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.vip.adapter.VipBankOfferAdapter

object AdapterFactory : () -> VipBankOfferAdapter {
    override operator fun invoke(): VipBankOfferAdapter {
        return VipBankOfferAdapter()
    }
}
