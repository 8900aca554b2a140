/*
 * Same rule for a resend result: isSuccess exactly true restarts the countdown, while false or
 * null leaves it and toasts the returned message.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.data.model.domain.EmailState

class ResendOtpResultHandler(private val fragment: OtpVerificationFragment) : Function1<EmailState, Unit> {
    override fun invoke( value: EmailState) {
        if (value.isSuccess == true) {
            fragment.startResendTimer()
        } else {
            fragment.showToast(value.message)
        }
    }
}
