/*
 * Function object that ignores the string it is given and turns off the error on the form
 * fragment's personal message TextInputLayout.
 */
package com.app.pepperfry.giftcard.fragment

import com.app.pepperfry.ViewIds
import com.google.android.material.textfield.TextInputLayout

class ClearPersonalMsgErrorListener(val fragment: GiftCardFormFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        (fragment.findCachedViewById(ViewIds.tilPersonalMsg) as TextInputLayout).isErrorEnabled = false
    }
}
