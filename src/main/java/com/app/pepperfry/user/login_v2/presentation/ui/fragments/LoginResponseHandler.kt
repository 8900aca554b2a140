/*
 * Routes the response to an OTP verification by its error code and calls back into the fragment's
 * view model, utils and step callback. PRO_NEW ends in either a login plus registration record or
 * the complete-sign-up step. PRO_COM with an account logs in and closes the flow. PRO_MUL with
 * addresses opens the email chooser, and PRO_MNE with an account logs in and moves to adding a
 * mobile. Every other case shows an OTP error. The branch order matters, because the first two
 * branches both test PRO_NEW and the narrower one must come first.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.app.pepperfry.user.login_v2.utils.LoginProviderUtils

class LoginResponseHandler(private val fragment: OtpVerificationFragment) : Function1<LoginResponse, Unit> {
    override fun invoke( result: LoginResponse) {
        val account = result.account
        // An existing user with an account is not sent to sign-up. This is the only branch that
        // passes true to onLoginSuccess and that calls onRegisterSuccess.
        if (result.error?.code == "PRO_NEW" && result.isExistingUser == true && account != null) {
            fragment.viewModel.onLoginSuccess(account, true)
            fragment.utils.onRegisterSuccess(LoginProviderUtils.toProviderName(result.provider), account, fragment.screenTypeUpdated)
            fragment.dismissLoginFlow()
        } else if (result.error?.code == "PRO_NEW") {
            val bundle = Bundle()
            bundle.putString("title", fragment.getString(R.string.complete_sign_up))
            bundle.putString("name", fragment.name)
            bundle.putString("email", fragment.email)
            bundle.putString("mobile", fragment.mobile)
            bundle.putSerializable("authentication_type", LoginMode.MOBILE_SIGNUP)
            fragment.callback?.onStepChanged(LoginStep.COMPLETE_SIGN_UP, bundle)
        } else if (result.error?.code == "PRO_COM" && account != null) {
            fragment.viewModel.onLoginSuccess(account, false)
            fragment.utils.onLoginSuccess(LoginProviderUtils.toProviderName(result.provider), account, fragment.screenTypeUpdated)
            fragment.showToast(fragment.context?.getString(R.string.logged_in_successfully))
            fragment.dismissLoginFlow()
        } else {
            // PRO_MUL with a non-empty email list opens the chooser and returns, so it does not
            // reach the error check below.
            if (result.error?.code == "PRO_MUL" && (result.emailOptions?.isEmpty() == false)) {
                val bundle2 = Bundle()
                // A null title is stored as "", not left out. SelectEmailFragment's getString
                // default applies only to a missing key, so that screen would then show an empty
                // title rather than its default prompt.
                bundle2.putString("title", result.title ?: "")
                bundle2.putString("name", fragment.name)
                bundle2.putString("email", fragment.email)
                bundle2.putString("mobile", fragment.mobile)
                // Copied into an ArrayList, which is Serializable, matching the cast
                // SelectEmailFragment applies when it reads email_list back.
                bundle2.putSerializable("email_list", ArrayList(result.emailOptions))
                bundle2.putSerializable("authentication_type", LoginMode.MOBILE_SIGNIN)
                fragment.callback?.onStepChanged(LoginStep.RESOLVE_MULTIPLE_EMAIL, bundle2)
                return
            }
            // Everything else except PRO_MNE with an account lands here, including a null error code.
            if (result.error?.code != "PRO_MNE" || account == null) {
                // When the response has no message, the valid-OTP prompt is used instead.
                fragment.showOtpError(result.message ?: fragment.getString(R.string.error_enter_valid_otp))
                // For an invalid or expired OTP, errorShown is set and the OTP field's own error view is
                // hidden, so only the message line below it speaks.
                if (result.isInvalidOtp == true || result.isOtpExpired == true) {
                    fragment.errorShown = true
                    fragment.binding.layoutOtpVerification.textInputOtp.isErrorEnabled = false
                }
            } else {
                fragment.viewModel.onLoginSuccess(account, false)
                // Here alone the screen type comes from screenTypeInput, and the utils call is
                // skipped when it is null. The view model login still happens.
                fragment.screenTypeInput?.let {
                    fragment.utils.onLoginSuccess(LoginProviderUtils.toProviderName(result.provider), account, it)
                }
                val bundle3 = Bundle()
                // Null account name or email is passed on as "" to the add-mobile step.
                bundle3.putString("name", account.name ?: "")
                bundle3.putString("email", account.email ?: "")
                bundle3.putSerializable("authentication_type", LoginMode.MOBILE_SIGNUP)
                fragment.callback?.onStepChanged(LoginStep.ADD_MOBILE, bundle3)
            }
        }
    }
}
