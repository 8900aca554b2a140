/*
 * Applies a bank choice made from the all-banks picker of one EMI installment card. It marks just
 * the chosen sub-option as selected and refreshes each bank row, then resets the search and picker
 * views and redraws the card row.
 */
package com.app.pepperfry.checkoutNew.adapter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutNew.model.PaymentSubOption
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.hide

class BankListRefresher(
    private val paymentGroup: EmiInstallment,
    private val rootView: View,
    private val adapter: EmiCardAdapter,
    private val holder: EmiCardAdapter.EmiCardViewHolder
) : (PaymentSubOption) -> Unit {
    override fun invoke(selectedSubOption: PaymentSubOption) {
        // A null subOptions list skips the loop, but the search and picker views are still reset
        // below.
        paymentGroup.subOptions?.forEachIndexed { index, option ->
            option.selected = selectedSubOption == option
            option.isSelected = option.selected // the flag Confirm takes the chosen bank by
            // The row at the same index is refreshed, so subOptions order must match the list's
            // adapter order.
            rootView.findViewById<RecyclerView>(ViewIds.rvAllBanks)
                .adapter
                ?.notifyItemChanged(index)
        }
        rootView.findViewById<PfEditText>(ViewIds.etSearch).clearText()
        // Both wrappers are hidden and the spinner arrow points down again, so the picker closes
        // once a bank is picked.
        rootView.findViewById<CardView>(ViewIds.wrapperAllBanks).hide()
        rootView.findViewById<CardView>(ViewIds.wrapperSearch).hide()
        rootView.findViewById<PfTextView>(ViewIds.tvSpinner)
            .setDrawableRight(R.drawable.ic_faq_arrow_down)
        // The installment card row is redrawn at the holder's current binding position.
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
