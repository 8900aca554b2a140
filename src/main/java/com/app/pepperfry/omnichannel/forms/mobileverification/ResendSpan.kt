/*
 * Clickable "Resend" text. When built active, a tap re-registers the fragment's SMS receiver and
 * sends a code request with otpResendPath, whose result goes to handleReSentState; an inactive
 * span ignores taps. It is drawn underlined and bold, and the colour is set only while the
 * fragment is added, because the colour lookup reads its tvResend view.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.app.pepperfry.R
import kotlinx.android.synthetic.main.fragment_mobile_verification.*

class ResendSpan(
    val isResend: Boolean,
    val fragment: MobileVerificationFragment
) :
    ClickableSpan() {
    override fun onClick(textView: View) {
        if (isResend) {
            fragment.registerSmsReceiver()
            with(fragment.viewModel) {
                fragment.observeLiveData(
                    sendOtpRequest(
                        fragment.intent,
                        fragment.mobile,
                        otpResendPath,
                        fragment.twoStepVerificationFlag
                    ),
                    fragment::handleReSentState
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.isFakeBoldText = true
        if (fragment.isAdded) {
            if (isResend) {
                ds.color = ContextCompat.getColor(fragment.tvResend.context, R.color.colorPrimary_end)
            } else {
                ds.color = ContextCompat.getColor(fragment.tvResend.context, R.color.text_color_secondary)
            }
        }
    }
}
