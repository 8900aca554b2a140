/*
 * Runs one of two actions chosen by kind, each casting target to the type it needs. Kind 0 treats
 * target as a BaseFormFragment, hides the verify-with-OTP text view and shows the phone-verified
 * icon, and skips either view when the fragment's cache returns null for it. Any other kind passes
 * target to k.g.
 */
package com.app.pepperfry.omnichannel.forms;

import android.widget.ImageView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.facebook.internal.k;

// Shared runnable for several lambdas; kind selects which one runs.
public final class OtpVisibilityRunnable implements Runnable {
    public final int kind;

    /**
     * Typed as Object so one class can serve callers of different types; the cast in run must
     * match kind, or a ClassCastException is thrown.
     */
    public final Object target;

    public OtpVisibilityRunnable(Object obj, int i2) {
        kind = i2;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseFormFragment this$0 = (BaseFormFragment) target;
                int ZERO_INDEX = BaseFormFragment.ZERO_INDEX;
                ch.qos.logback.core.pattern.util.b.m(this$0, "this$0");
                PfTextView pfTextView = (PfTextView) this$0.findCachedView(ViewIds.tvVerifyWithOtp);
                if (pfTextView != null) {
                    ViewExtensionsKt.hide(pfTextView);
                }
                // The icon is looked up whether or not the text view was found, so a missing text
                // view does not stop the icon from being shown.
                ImageView imageView = (ImageView) this$0.findCachedView(ViewIds.ivPhoneVerified);
                if (imageView != null) {
                    ViewExtensionsKt.show(imageView);
                    return;
                }
                return;
            default:
                k.g((k) target);
                return;
        }
    }
}
