/*
 * Replaces the fragment's buy-set items with the latest list, then either binds the buy set or
 * hides its whole layout.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.vip.models.obt.ObtModel

class RenderedObtListObserver(private val fragment: VipProductFragment) :
    (List<ObtModel>) -> Unit {
    override operator fun invoke(data: List<ObtModel>) {
        // Clearing and then adding keeps the same list instance and drops items from earlier
        // emissions before bindBuySet is called.
        fragment.buySetItems.clear()
        fragment.buySetItems.addAll(data)
        if (fragment.buySetItems.isNotEmptyList()) fragment.bindBuySet() else fragment.binding.layoutBuySet.root.hide()
    }
}
