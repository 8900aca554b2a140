/*
 * Handles a LoginResponse for OtpVerificationFragment: a success that is not exactly true shows
 * the message, or empty text, as an OTP error. On success, a PRO_COM account is logged in first,
 * then an existing user closes the flow and anyone else gets a toast.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse
import com.app.pepperfry.user.login_v2.utils.LoginProviderUtils

class AuthResultHandler2(private val fragment: OtpVerificationFragment) : Function1<LoginResponse, Unit> {
    override fun invoke( value: LoginResponse) {
        if (value.success != true) {
            fragment.showOtpError(value.message ?: "")
        } else {
            // A PRO_COM response with a null account skips both login calls but still reaches the
            // existing-user check.
            if (value.error?.code == "PRO_COM") {
                value.account?.let { 
                    fragment.utils.onLoginSuccess(LoginProviderUtils.toProviderName(value.provider), it, fragment.screenTypeUpdated)
                    fragment.viewModel.onLoginSuccess(it, false)
                }
            }
            if (value.isExistingUser == true) {
                fragment.dismissLoginFlow()
            } else {
                fragment.showToast(value.message)
            }
        }
    }
}
