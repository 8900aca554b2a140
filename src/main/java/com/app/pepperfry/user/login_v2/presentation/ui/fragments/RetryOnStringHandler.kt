/*
 * Closes the whole login flow whenever a string arrives, ignoring its content.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

class RetryOnStringHandler(private val fragment: OtpVerificationFragment) : Function1<String, Unit> {
    override fun invoke( value: String) {
        fragment.dismissLoginFlow()
    }
}
