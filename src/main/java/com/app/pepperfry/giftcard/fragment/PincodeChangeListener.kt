/*
 * Ignores the string it receives, clears the pincode field's error, marks the pincode unchecked
 * and not serviceable and hides the delivery info. It calls updatePincodeState last, so that call
 * already sees both flags false.
 */
package com.app.pepperfry.giftcard.fragment

import android.widget.LinearLayout
import com.app.pepperfry.ViewIds
import com.app.pepperfry.kbase.extensions.hide
import com.google.android.material.textfield.TextInputLayout

class PincodeChangeListener(
    val fragment: GiftCardFormFragment
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        (fragment.findCachedViewById(ViewIds.tilPincode) as TextInputLayout)
            .isErrorEnabled = false
        fragment.isServiceable = false
        fragment.isPincodeChecked = false
        (fragment.findCachedViewById(ViewIds.viewDeliveryInfo) as LinearLayout).hide()
        fragment.updatePincodeState()
    }

}
