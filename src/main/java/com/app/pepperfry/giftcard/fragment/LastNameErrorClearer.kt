package com.app.pepperfry.giftcard.fragment

import com.app.pepperfry.ViewIds
import com.google.android.material.textfield.TextInputLayout

/**
 * Text-change callback: any edit hides the last-name error, whatever the value.
 */
class LastNameErrorClearer(private val owner: GiftCardFormFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        owner.requireView().findViewById<TextInputLayout>(ViewIds.tilLastName).isErrorEnabled = false
    }
}
