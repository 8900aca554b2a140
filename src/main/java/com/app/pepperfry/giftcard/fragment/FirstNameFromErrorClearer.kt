/*
 * Used as a (String) -> Unit: ignores the text it receives and turns off the error on the form
 * fragment's sender first name layout.
 */
package com.app.pepperfry.giftcard.fragment

import com.app.pepperfry.ViewIds
import com.google.android.material.textfield.TextInputLayout

class FirstNameFromErrorClearer(private val owner: GiftCardFormFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        owner.requireView().findViewById<TextInputLayout>(ViewIds.tilFirstNameFrom).isErrorEnabled = false
    }
}
