/*
 * Any string from its source moves SelectEmailFragment's flow to DISMISS through the callback, and
 * does nothing if no callback is set.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

class DismissOnStringHandler(private val fragment: SelectEmailFragment) : Function1<String, Unit> {
    override fun invoke( value: String) {
        fragment.callback?.onStepChanged(LoginStep.DISMISS, null)
    }
}
