/*
 * Routes a social login result by its error code. PRO_NEW sends the user to complete sign-up,
 * PRO_MNE with account data saves the user and asks for a mobile number, and PRO_COM saves the
 * user and dismisses. Any other code, or a null errorDetails, does nothing. The login-success
 * report through fragment.utils runs only when the fragment's pendingValueString is non-null, and
 * in both branches that make it, it comes after the user data is saved.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import com.app.pepperfry.R
import com.app.pepperfry.user.login_v2.data.model.domain.AuthState
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.app.pepperfry.user.login_v2.utils.LoginProviderUtils

class SocialLoginHandler(private val fragment: SignInFragment) : Function1<AuthState, Unit> {
    override fun invoke(authState: AuthState) {
        when {
            authState.errorDetails?.code == "PRO_NEW" -> {
                fragment.showToast(fragment.getString(R.string.you_r_not_registered_with_us))
                val bundle = Bundle()
                bundle.putString("title", fragment.getString(R.string.complete_sign_up))
                // Unlike the email flow, the email here is read from the field text as it is when
                // the state arrives.
                bundle.putString("email", fragment.binding.layoutSignInSignUp.emailMobileEdit.text.toString())
                bundle.putSerializable("authentication_type", LoginMode.SOCIAL_SIGNIN_SIGNUP)
                fragment.callbacks?.onStepChanged(LoginStep.COMPLETE_SIGN_UP, bundle)
            }

            // PRO_MNE without accountInfo falls through to the empty else branch.
            authState.errorDetails?.code == "PRO_MNE" && authState.accountInfo != null -> {
                val acc = authState.accountInfo
                fragment.viewModel.saveUserData(acc, false)
                fragment.pendingValueString?.let { t ->
                    fragment.utils.onLoginSuccess(LoginProviderUtils.toProviderName(authState.provider), acc, t)
                }
                // A null name, email or mobile is sent as an empty string, so the add-mobile step
                // gets only non-null values.
                fragment.callbacks?.onStepChanged(
                    LoginStep.ADD_MOBILE,
                    bundleOf(
                        "name" to (acc.name ?: ""),
                        "email" to (acc.email ?: ""),
                        "mobile" to (acc.mobile ?: "")
                    ).apply {
                        putSerializable(
                            "authentication_type",
                            LoginMode.SOCIAL_SIGNIN_SIGNUP
                        )
                    })
            }

            authState.errorDetails?.code == "PRO_COM" -> {
                fragment.showToast(authState.message)
                // With no accountInfo, PRO_COM only shows the toast, and the step does not change.
                authState.accountInfo?.let { account ->
                    fragment.viewModel.saveUserData(account, false)
                    fragment.pendingValueString?.let { t ->
                        fragment.utils.onLoginSuccess(LoginProviderUtils.toProviderName(authState.provider), account, t)
                    }

                    fragment.callbacks?.onStepChanged(LoginStep.DISMISS, null)
                }
            }

            else -> {}
        }
    }
}
