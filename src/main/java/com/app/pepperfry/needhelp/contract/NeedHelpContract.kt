package com.app.pepperfry.needhelp.contract

import com.app.pepperfry.needhelp.adapter.RecentOrderAdapter
import com.app.pepperfry.needhelp.model.NeedHelpItem

/** Actions on the latest order shown on the help screen. */
interface NeedHelpContract : RecentOrderAdapter.RecentOrderListener {
    fun onCancelItemClicked(orderItem: NeedHelpItem)
    fun onTrackOrderClicked(orderItem: NeedHelpItem)

    // The row's click handlers name the two actions so.
    fun onItemSelected(orderItem: NeedHelpItem) = onCancelItemClicked(orderItem)
    fun onOrderSelected(orderItem: NeedHelpItem) = onTrackOrderClicked(orderItem)

    // An image tap carries only the order id; the help screen takes no action on it.
    override fun onCancelOrder(orderId: String?) {}
}
