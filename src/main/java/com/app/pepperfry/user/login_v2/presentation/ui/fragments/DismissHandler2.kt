/*
 * Ignores the incoming string and asks the fragment's callbacks, if set, to move to the dismiss
 * step.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

class DismissHandler2(private val fragment: SignInFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.callbacks?.onStepChanged(LoginStep.DISMISS, null)
    }
}
