/*
 * Acts on a cancel result only when its status equals "cancelled" in any letter case, and leaves
 * the dialog open for any other status. It then dismisses the dialog, pops the back stack and
 * replaces it with a fresh OrderDetailsFragment whose IS_FROM_TRACK_PACKAGE flag is false.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.your_orders.models.CancelPendingOrder

internal class PendingCancelResultHandler(
    private val target: PendingOrderCancelDialog
) : (CancelPendingOrder) -> Unit {

    override fun invoke(result: CancelPendingOrder) {
        if (!result.status.equals("cancelled", ignoreCase = true)) return

        target.dismiss()

        Navigator2.instance.popBackStack()
        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_TRACK_PACKAGE", false)
        val orderDetailsFragment = OrderDetailsFragment().apply {
            arguments = bundle
        }

        Navigator2.instance.replaceFragment(orderDetailsFragment, true)

    }
}
