package com.payu.custombrowser.util;

import android.os.Bundle;
import com.app.pepperfry.kbase.networking.Status2;
import kotlin.Pair;

/**
 * R8-merged statics parked under this (payment SDK) name: the app's "status is success" checks,
 * bundleOf, and a whitespace test.
 */
public final class d {
    private d() {}

    /** True when the V2 status carries a 2xx status code. */
    public static boolean isSuccess(Status2 status) {
        return status != null && status.getStatusCode() >= 200 && status.getStatusCode() < 300;
    }

    /** True when the status text is "success" (any case). */
    public static boolean isSuccess(String status) { return "success".equalsIgnoreCase(status); }

    public static Bundle i(Pair<String, ?>... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }

    public static boolean v(char c) { return kotlin.text.CharsKt.isWhitespace(c); }

    /** A Play Core Dagger provider parked here: provides nothing (see play.core.assetpacks.Factory). */
    public static final com.google.android.play.core.internal.h0<Object> a = new com.google.android.play.core.assetpacks.Factory();

    /** OTP-validation reply -> LoginResponse: the profile status is the error code, the login mode the provider. */
    public static com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse F(com.app.pepperfry.user.login_v2.data.model.remote.response.ValidateOtpResponseModelV2 r) {
        com.app.pepperfry.user.login_v2.data.model.remote.response.ProfileStatusResponseModelV2 ps = r.getProfileStatus();
        java.util.List<com.app.pepperfry.user.login_v2.data.model.domain.EmailOption> emails = null;
        if (r.getEmailList() != null) {
            emails = new java.util.ArrayList<>();
            for (com.app.pepperfry.user.login_v2.data.model.remote.response.MultipleEmailResponseModelV2 e : r.getEmailList())
                emails.add(new com.app.pepperfry.user.login_v2.data.model.domain.EmailOption(e.getEmail(), e.getPreviouslyLogin(), Boolean.TRUE.equals(e.getPreviouslyLogin())));
        }
        Boolean status = r.getIsLoginStatus(), reg = r.getIsRegistration();
        return new com.app.pepperfry.user.login_v2.data.model.domain.LoginResponse(status,
                ps == null ? null : new com.app.pepperfry.user.login_v2.data.model.domain.ErrorDetails(ps.getCode(), ps.getValue()),
                r.getMessage(), r.getTitle(), r.getLoginMode(), androidx.appcompat.widget.j.U(r.getCustomerData()),
                reg == null ? null : !reg, emails, Boolean.FALSE.equals(status) ? Boolean.TRUE : null, null);
    }
}
