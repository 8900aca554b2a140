/*
 * Whatever AuthResult arrives after an OTP send, restarts the resend countdown and shows the
 * sent-successfully toast; the result's content is not read.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.R
import com.app.pepperfry.user.login_v2.data.model.domain.AuthResult

class OtpSentHandler(private val fragment: OtpVerificationFragment) : Function1<AuthResult, Unit> {
    override fun invoke( value: AuthResult) {
        fragment.startResendTimer()
        fragment.showToast(fragment.getString(R.string.otp_sent_successfully))
    }
}
