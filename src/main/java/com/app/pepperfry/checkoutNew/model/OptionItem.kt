package com.app.pepperfry.checkoutNew.model

/** A list row wrapping one payment sub-option, with its own nested rows. */
class OptionItem(val option: PaymentSubOption?) {
    var isSelected: Boolean = option?.isSelected ?: false
    var subItems: List<OptionItem> = option?.subOptions.orEmpty().map { OptionItem(it) }
}
