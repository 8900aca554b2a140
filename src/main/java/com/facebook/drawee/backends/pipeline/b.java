package com.facebook.drawee.backends.pipeline;

import com.app.pepperfry.user.login_v2.data.model.domain.AuthState;
import com.app.pepperfry.user.login_v2.data.model.domain.ErrorDetails;
import com.app.pepperfry.user.login_v2.data.model.remote.response.ProfileStatusResponseModelV2;
import com.app.pepperfry.user.login_v2.data.model.remote.response.SocialSignInSignupResponseModelV2;
import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;
import com.google.android.gms.tagmanager.ContainerHolder;
import java.io.File;
import org.json.JSONArray;

/**
 * R8-merged statics parked under this name: the app's social sign-in mapping (H), the loaded Tag
 * Manager container (c_3), the analytics-enabled flag of the payment SDK (f_3), and Facebook
 * instrument helpers handed on to InstrumentUtility.
 */
public final class b {
    private b() {}

    public static volatile boolean f_3;
    /** Lock held while the payment SDK's analytics marks a send as running (f_3). */
    public static final Object e_3 = new Object();
    public static ContainerHolder c_3;

    /** Social sign-in reply -> AuthState: provider, account, profile status as the error, message. */
    public static AuthState H(SocialSignInSignupResponseModelV2 r) {
        ProfileStatusResponseModelV2 ps = r.getProfileStatus();
        return new AuthState(r.getLoginMode(), androidx.appcompat.widget.j.U(r.getCustomerData()),
                ps == null ? null : new ErrorDetails(ps.getCode(), ps.getValue()), r.getMessage());
    }

    public static File r() { return InstrumentUtility.getInstrumentReportDir(); }

    public static void K(String fileName, String content) { InstrumentUtility.writeFile(fileName, content); }

    public static void D(String key, JSONArray reports, GraphRequest.Callback callback) { InstrumentUtility.sendReports(key, reports, callback); }

    public static String F(Throwable t) { return InstrumentUtility.getStackTrace(t); }

    public static void e(Throwable target, Throwable suppressed) { kotlin.ExceptionsKt.addSuppressed(target, suppressed); }
}
