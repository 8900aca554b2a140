/*
 * Once a sign-in succeeds, navigates back from the verification screen and hands the user to its
 * listener.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

import com.app.pepperfry.user.login.UserModel

internal class LoginResultHandler(private val owner: MobileVerificationFragment) : (UserModel) -> Unit {
    override fun invoke(user : UserModel) {
        owner.navigateBack()
        owner.listener?.onUserLoggedIn(user)
    }
}
