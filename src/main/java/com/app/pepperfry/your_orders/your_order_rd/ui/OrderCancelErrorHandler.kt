/*
 * Handles an error pushed to the pending-cancel dialog: it dismisses the dialog, clears the view
 * model's error and shows a server-error toast only while the fragment still has a context.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.showToast

internal class OrderCancelErrorHandler(
    private val fragment: PendingOrderCancelDialog
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

        fragment.dismiss()
        fragment.viewModel.clearError()
        fragment.context?.run {
            showToast(R.string.server_error)
        }

    }
}
