/*
 * One class implements several single-method function interfaces, and the kind fixed at
 * construction picks which body apply runs. Six shared instances cover kinds 0 to 5. In apply,
 * kind 0 returns null, kind 1 unwraps a RemoteResponse, kind 2 records a sign-out from an HTTP
 * response, and kinds 3 to 5 throw a SynchronizationException. Any throwable leaves apply
 * unwrapped through sneakyThrow; extract reads the installer package and accept ignores its
 * argument.
 */
package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException;
import com.app.pepperfry.lms.LmsTracker;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class e implements androidx.arch.core.util.Function, io.reactivex.functions.Function, io.reactivex.functions.Consumer,
        com.google.android.datatransport.runtime.scheduling.persistence.q.a_2, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {
    /**
     * Fields b_3 through g hold kinds 0 to 5 in order, so d is the sign-out step and e, f and g
     * all reach the default branch.
     */
    public static final e b_3 = new e(0);
    public static final e c_3 = new e(1);
    public static final e d = new e(2);
    public static final e e = new e(3);
    public static final e f = new e(4);
    public static final e g = new e(5);
    // selects which step body runs
    public final int a;

    public e(int kind) {
        a = kind;
    }

    @Override
    public final Object apply(Object input) {
        try {
            // Stays null unless kind 2 finds a session id, so null is also a valid result.
            kotlin.Unit result = null;
            switch (a) {
                case 0: {
                    return null;
                }
                case 1: {
                    RemoteResponse response = (RemoteResponse) input;
                    // A non-null throwable from the helper is rethrown as is; only null lets the
                    // response's data through.
                    Throwable error = androidx.appcompat.widget.j.M(response);
                    if (error != null) {
                        throw error;
                    }
                    return response.getData();
                }
                case 2: {
                    retrofit2.z response = (retrofit2.z) input;
                    // When response.a() is false, or the body is null or its code is not 200,
                    // control falls to the HttpErrorException below.
                    if (response.a()) {
                        RemoteResponse body = (RemoteResponse) response.b;
                        if (body != null && 200 == body.getCode()) {
                            // Only the first "fet-id" header value is used; a missing header or an
                            // empty list leaves result null, and nothing is tracked or stored.
                            List fetIds = (List) ((TreeMap) response.a.headers().toMultimap()).get("fet-id");
                            if (fetIds != null) {
                                String sessionId = (String) kotlin.collections.CollectionsKt.firstOrNull(fetIds);
                                if (sessionId != null) {
                                    String userId = PreferenceUtils.getInstance().getUserId();
                                    com.segment.analytics.f0 properties = new com.segment.analytics.f0();
                                    ((Map) properties).put("user_id", userId);
                                    SegmentEvent signedOutEvent = SegmentEvent.SIGNED_OUT;
                                    i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id");
                                    // The signed-out event goes out with the stored user id before
                                    // the new session id replaces anything, so it still carries
                                    // the old user.
                                    com.segment.analytics.c.i(PfApplication.instance.getApplicationContext())
                                            .h(signedOutEvent.getEventName(), properties);
                                    // reset the cached Segment traits after signing out
                                    com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).a_.reset();
                                    // The same id goes to preferences and to LmsTracker, so both
                                    // see the new session.
                                    PreferenceUtils.putString("fet-id", sessionId);
                                    LmsTracker.INSTANCE.setUserSessionId(sessionId);
                                    result = kotlin.Unit.INSTANCE;
                                }
                            }
                            return result;
                        }
                    }
                    throw new HttpErrorException("Something went wrong!");
                }
                default: {
                    Throwable cause = (Throwable) input;
                    com.google.android.datatransport.Encoding encoding = com.google.android.datatransport.runtime.scheduling.persistence.q.f;
                    // For kinds 3 to 5, the input becomes the cause of the exception.
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw only satisfies Java's flow rules; checked
            // exceptions pass through without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String extract(Object context) {
        // Firebase's "android-installer" user-agent value (its registrar keeps the lambda private):
        // the installing store's package with spaces and slashes made underscores, or "".
        Context ctx = (Context) context;
        String installer = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
        return installer != null ? installer.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public final void accept(Object error) {
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so any checked exception escapes without a throws
        // clause at the call site.
        throw (T) thrown;
    }
}
