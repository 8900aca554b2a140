/*
 * After each edit of the mobile field, hides the phone error and then sets the OTP state. A number
 * that passes isValidPhone and for which b.f(pendingValue, number) returns true is marked verified
 * again and shows the success message. Any other valid number clears isOtpVerified and enables the
 * orange send-OTP link, while an invalid number greys out and disables that link.
 * OtpVerifiedRunnable writes pendingValue, which this watcher reads.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class MobileTextWatcher implements TextWatcher {
    /**
     * Sign-up fragment whose OTP state and phone views are read and written here.
     */
    public final SocialSignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public MobileTextWatcher(SocialSignUpFragment socialSignUpFragment) {
        this.fragment = socialSignUpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = SocialSignUpFragment.TAG_ID_NONE;
        // The error is hidden before any branch, so an earlier phone error is cleared by any edit.
        ViewExtensionsKt.hide((PfTextView) this.fragment.getCachedView(ViewIds.tvPhoneError));
        PfEditText etMobile = (PfEditText) this.fragment.getCachedView(ViewIds.etMobile);
        String it = ViewExtensionsKt.getTrimmedText(etMobile);
        if (FormatExtensionsKt.isValidPhone(it)) {
            // An already verified number needs no new OTP
            if (b.f(this.fragment.pendingValue, (Object) it)) {
                // Verification is restored without showing the send-OTP link.
                this.fragment.isOtpVerified = true;
                String string = this.fragment.getString(R.string.otp_verified_successfylly);
                this.fragment.showPhoneSuccess(string);
                return;
            }
            // A different valid number drops the earlier verification, so isOtpVerified stays
            // false until a later success sets it again.
            this.fragment.isOtpVerified = false;
            PfTextView tvSendOTP = (PfTextView) this.fragment.getCachedView(ViewIds.tvSendOTP);
            ViewExtensionsKt.setTextColorRes(tvSendOTP, R.color.text_orange);
            ((PfTextView) this.fragment.getCachedView(ViewIds.tvSendOTP)).setEnabled(true);
            return;
        }
        // For a number that fails isValidPhone, the link is greyed out and disabled.
        PfTextView tvSendOTP2 = (PfTextView) this.fragment.getCachedView(ViewIds.tvSendOTP);
        ViewExtensionsKt.setTextColorRes(tvSendOTP2, R.color.color_e0e0e0);
        ((PfTextView) this.fragment.getCachedView(ViewIds.tvSendOTP)).setEnabled(false);
    }
}
