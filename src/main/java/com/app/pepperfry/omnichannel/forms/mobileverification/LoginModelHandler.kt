/*
 * Once a login completes, pops the verification screen and forwards the logged-in user to its
 * listener, if any.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

import com.app.pepperfry.user.login.UserModel

class LoginModelHandler(private val owner: MobileVerificationFragment) : (UserModel) -> Unit {
    override fun invoke(userModel : UserModel) {
        owner.navigateBack()
        owner.listener?.onUserLoggedIn(userModel)
    }
}
