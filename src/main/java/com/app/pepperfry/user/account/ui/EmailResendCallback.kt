/*
 * Runs with the message after an email OTP resend. It clears the fragment's OTP inputs and shows
 * the message in tvSuccessErrorMessage when it is not empty.
 */
package com.app.pepperfry.user.account.ui

import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty

class EmailResendCallback(private val receiver: EditAccountFragment) :
    Function1<String, Unit> {
    override operator fun invoke(message: String) {
        receiver.apply {
            clearOtpFields()
            requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage).setTextIfNotEmpty(message)
        }
    }
}
