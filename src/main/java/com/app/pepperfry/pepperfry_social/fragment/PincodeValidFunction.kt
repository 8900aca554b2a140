/*
 * Copies the city and state from a pincode lookup response into the sign-up fragment's city and
 * state fields. It needs the fragment's view to exist, since requireView throws otherwise.
 */
package com.app.pepperfry.pepperfry_social.fragment

import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.common.view.widgets.PfEditText

class PincodeValidFunction(val fragment: SocialSignUpFragment): Function1<PincodeResponseBody, Unit> {
    override fun invoke(it: PincodeResponseBody) {
        fragment.requireView().findViewById<PfEditText>(ViewIds.etCity).setText(it.city)
        fragment.requireView().findViewById<PfEditText>(ViewIds.etState).setText(it.state)
    }
}
