/*
 * Runs with the server message after a mobile OTP is sent and updates EditAccountFragment through
 * apply. It hides the loader, shows, clears and sets up the OTP views, and shows the message only
 * when it is non-empty. It then binds the resend link to a listener built with the fragment and 5,
 * replacing any earlier listener.
 */
package com.app.pepperfry.user.account.ui

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.ViewActionClickListener
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty

class MobileOtpCallback(private val receiver: EditAccountFragment) : Function1<String, Unit> {
    override operator fun invoke(message: String) {
        receiver.apply {
            hideLoader()
            setOtpViewsVisible(true)
            clearOtpFields()
            setupOtpFields()
            requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage).setTextIfNotEmpty(message)

            // Disables the mobile field and hides its edit icon and verify link, so the number
            // cannot be edited while the OTP step is shown.
            requireView().findViewById<AppCompatEditText>(ViewIds.etMobile).isEnabled = false
            requireView().findViewById<AppCompatImageView>(ViewIds.edtMobile).hide()
            requireView().findViewById<PfTextView>(ViewIds.tvVerifyMobile).hide()
            requireView().findViewById<PfTextView>(ViewIds.tvResendOTPMobile)
                .setOnClickListener(ViewActionClickListener(receiver, 5))
        }
    }
}
