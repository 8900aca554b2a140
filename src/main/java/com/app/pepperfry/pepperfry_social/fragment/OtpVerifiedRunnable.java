/*
 * Applies a successful OTP check to the sign-up form. It shows the success message, greys out and
 * disables the send-OTP link, stores the entered OTP and sets isOtpVerified. When the mobile
 * number passes isNotEmptyString, it is recorded in pendingValue, which MobileTextWatcher later
 * compares with typed numbers. The dob field is then rewritten from the fragment's stored dob.
 */
package com.app.pepperfry.pepperfry_social.fragment;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class OtpVerifiedRunnable implements Runnable {
    public final SocialSignUpFragment fragment;
    public final String mobileNumber;
    public final String otpEntered;

    /**
     * Argument order matters: the second argument is the OTP and the third is the mobile number,
     * so swapping them would store the number as the OTP.
     */
    public OtpVerifiedRunnable(SocialSignUpFragment socialSignUpFragment, String str, String str2) {
        this.fragment = socialSignUpFragment;
        this.otpEntered = str;
        this.mobileNumber = str2;
    }

    @Override
    public final void run() {
        SocialSignUpFragment signUpFragment = this.fragment;
        String otpEntered = this.otpEntered;
        String mobileNumber = this.mobileNumber;
        int i = SocialSignUpFragment.TAG_ID_NONE;
        String string = signUpFragment.getString(R.string.otp_verified_successfylly);
        signUpFragment.showPhoneSuccess(string);
        PfTextView tvSendOTP = (PfTextView) signUpFragment.getCachedView(ViewIds.tvSendOTP);
        // Disabling the link after verification stops another OTP request for the same number
        // through this link.
        ViewExtensionsKt.setTextColorRes(tvSendOTP, R.color.color_e0e0e0);
        ((PfTextView) signUpFragment.getCachedView(ViewIds.tvSendOTP)).setEnabled(false);
        signUpFragment.otp = otpEntered;
        // An empty number leaves any earlier pendingValue unchanged, while the OTP and the
        // verified flag are still set.
        if (FormatExtensionsKt.isNotEmptyString(mobileNumber)) {
            signUpFragment.pendingValue = mobileNumber;
        }
        signUpFragment.isOtpVerified = true;
        ((PfTextView) signUpFragment.getCachedView(ViewIds.tvDob)).setText(signUpFragment.dob);
    }
}
