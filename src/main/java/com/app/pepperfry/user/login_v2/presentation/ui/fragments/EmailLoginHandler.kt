/*
 * Turns an email lookup result into the next login step: a registered email goes to OTP
 * validation, an unregistered one goes to completing sign-up, and anything else only shows the
 * state's message. Both forward branches build a bundle with a title, the submitted email, a
 * resend flag and a login mode, then hand it to the fragment's callbacks. When callbacks is null,
 * only the toast appears.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import com.app.pepperfry.R
import com.app.pepperfry.user.login_v2.data.model.domain.EmailState
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

class EmailLoginHandler(private val fragment: SignInFragment) : Function1<EmailState, Unit> {
    override fun invoke(emailState: EmailState) {
        when {
            // This check comes first, so a state with both flags true goes to OTP validation.
            emailState.isRegistered == true -> {
                fragment.showToast(emailState.message)
                val bundle = Bundle()
                bundle.putString("title", fragment.getString(R.string.welcome_back))
                // The email is the one submitted, not the field text as it is when the state arrives.
                bundle.putString("email", fragment.submittedInput)
                // A null resendOtp is sent as false.
                bundle.putBoolean("action_resend", emailState.resendOtp ?: false)
                bundle.putSerializable("authentication_type", LoginMode.EMAIL_SIGNIN)
                fragment.callbacks?.onStepChanged(LoginStep.OTP_VALIDATION, bundle)
            }

            emailState.isNotRegistered == true -> {
                fragment.showToast(fragment.getString(R.string.you_r_not_registered_with_us))
                val bundle = Bundle()
                bundle.putString("title", fragment.getString(R.string.complete_sign_up))
                bundle.putString("email", fragment.submittedInput)
                bundle.putBoolean("action_resend", emailState.resendOtp ?: false)
                bundle.putSerializable("authentication_type", LoginMode.EMAIL_SIGNUP)
                fragment.callbacks?.onStepChanged(LoginStep.COMPLETE_SIGN_UP, bundle)
            }

            else -> fragment.showToast(emailState.message)
        }
    }
}
