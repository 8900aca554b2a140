package com.app.pepperfry.checkoutNew.adapter

import com.app.pepperfry.checkoutNew.model.PaymentSubOption

/** Callbacks of the EMI card rows ([EmiCardAdapter]). */
interface PaymentModeAdapter {
    interface Interaction {
        /** The card number typed in an editable row. */
        fun onTextChanged(text: String)

        /** The bank tenure picked in a row; null once cleared. */
        fun onEmiOptionSelected(option: PaymentSubOption?)
    }
}
