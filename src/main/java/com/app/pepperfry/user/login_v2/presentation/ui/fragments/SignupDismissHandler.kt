/*
 * Reacts to login results for SelectEmailFragment. When the code is PRO_COM or success is true,
 * and an account is present, it logs that account in and moves the flow to DISMISS. Otherwise
 * nothing happens and the chooser stays open.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.data.model.domain.AuthResult
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

class SignupDismissHandler(private val fragment: SelectEmailFragment) : Function1<AuthResult, Unit> {
    override fun invoke( result: AuthResult) {
        if (result.error?.code == "PRO_COM" || result.success == true) {
            result.account?.let { 
                fragment.viewModel.onLoginSuccess(it, false)
                fragment.callback?.onStepChanged(LoginStep.DISMISS, null)
            }
        }
    }
}
