/*
 * Declares the fields shared by OTP verification data bindings: a banner image, an included OTP
 * layout binding, a help text view and a skip text view. All four are final and assigned once from
 * constructor arguments in declaration order. Subclasses supply the concrete views.
 */
package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.app.pepperfry.common.view.widgets.PfTextView;

public abstract class OtpVerificationBaseBinding extends ViewDataBinding {
    public final AppCompatImageView bannerImage;
    public final IncludedOtpLayoutBinding layoutOtpVerification;
    public final PfTextView getHelpText;
    public final PfTextView skipText;

    public OtpVerificationBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, IncludedOtpLayoutBinding includedOtpLayoutBinding, PfTextView pfTextView, PfTextView pfTextView2) {
        super(obj, view, 1);
        this.bannerImage = appCompatImageView;
        this.layoutOtpVerification = includedOtpLayoutBinding;
        this.getHelpText = pfTextView;
        this.skipText = pfTextView2;
    }
}
