/*
 * On any string, whatever its text, asks AddMobileNumberFragment's callback to move to the DISMISS
 * step; nothing happens while callback is null.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

class DismissCallbackStringListener(private val fragment: AddMobileNumberFragment) : Function1<String, Unit> {
    override fun invoke( value: String) {
        fragment.callback?.onStepChanged(LoginStep.DISMISS, null)
    }
}
