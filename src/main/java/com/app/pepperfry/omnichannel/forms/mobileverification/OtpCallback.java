package com.app.pepperfry.omnichannel.forms.mobileverification;

import androidx.appcompat.widget.j;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.facebook.s;

import io.reactivex.functions.c;

/**
 * One class serves two callbacks, chosen by kind. Kind 0 is OTP success for OtpViewModel; any
 * other kind forwards a Throwable for ProductActionsViewModel.
 */
public final class OtpCallback implements c, s.d {
    public final int kind;
    public final Object owner;
    public final Object target;

    public OtpCallback(Object owner, Object target, int kind) {
        // kind decides how owner and target are cast. A mismatched pairing throws
        // ClassCastException on the first emission.
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void c(Object obj) {
        switch (this.kind) {
            case 0:
                OtpViewModel otpViewModel = (OtpViewModel) this.owner;
                androidx.lifecycle.s result = (androidx.lifecycle.s) this.target;
                RemoteResponse remoteResponse = (RemoteResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(otpViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(result, "$result");
                j.z(otpViewModel.getLoadingSource());
                // Emits TRUE whenever a response arrives. The response content is never read.
                result.j(Boolean.TRUE);
                return;
            default:
                ProductActionsViewModel productActionsViewModel = (ProductActionsViewModel) this.owner;
                androidx.lifecycle.s error = (androidx.lifecycle.s) this.target;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(productActionsViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(error, "$error");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                // Publishes the throwable unchanged to the error target.
                error.j(throwable);
                return;
        }
    }
}
