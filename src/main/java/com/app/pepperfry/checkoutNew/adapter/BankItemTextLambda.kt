/*
 * Callback for text changes in an EMI card row. Editable installments forward the text, and every
 * change then re-reads the row's card details.
 */
package com.app.pepperfry.checkoutNew.adapter

import com.app.pepperfry.emi.model.EmiBreakupData

internal class BankItemTextLambda(
    private val item: EmiBreakupData.EmiInstallment,
    val adapter: EmiCardAdapter,
    val viewHolder: EmiCardAdapter.EmiCardViewHolder
) : (String) -> Unit  {
    override fun invoke(t: String) {
        if(item.editable){
            adapter.interaction.onTextChanged(t)
        }
        adapter.readCardDetails(item,viewHolder)
    }
}
