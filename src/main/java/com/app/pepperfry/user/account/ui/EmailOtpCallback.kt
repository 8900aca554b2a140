/*
 * Runs with the server message after an email OTP is sent and updates EditAccountFragment through
 * apply. It hides the loader, shows the OTP views, clears and then sets them up, and shows the
 * message only when it is non-empty. It also hides the edtMobile icon and binds the resend link to
 * a listener built with the fragment and 13, replacing any earlier listener.
 */
package com.app.pepperfry.user.account.ui

import androidx.appcompat.widget.AppCompatImageView
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener3
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty

class EmailOtpCallback(private val receiver: EditAccountFragment) : Function1<String, Unit> {
    override operator fun invoke(message: String) {
        receiver.apply {
            hideLoader()
            setOtpViewsVisible(true)
            clearOtpFields()
            setupOtpFields()
            requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage).setTextIfNotEmpty(message)
            requireView().findViewById<AppCompatImageView>(ViewIds.edtMobile).hide()
            requireView().findViewById<PfTextView>(ViewIds.tvResendOTPMobile)
                .setOnClickListener(MultiActionClickListener3(receiver, 13))
        }
    }
}
