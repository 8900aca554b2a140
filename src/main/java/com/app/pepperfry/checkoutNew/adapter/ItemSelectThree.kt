/*
 * Lets a String callback re-read the card details of one bound EMI installment row.
 */
package com.app.pepperfry.checkoutNew.adapter

import com.app.pepperfry.emi.model.EmiBreakupData.EmiInstallment

class ItemSelectThree(
    private val adapter: EmiCardAdapter,
    private val item: EmiInstallment,
    private val holder: EmiCardAdapter.EmiCardViewHolder
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // The incoming string is discarded. The read depends only on the held item and holder.
        adapter.readCardDetails(item,holder)
    }
}
