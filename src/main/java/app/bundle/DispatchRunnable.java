/*
 * Runs one of three deferred tasks chosen by kind. Task 0 keeps a locally stored web bundle in
 * step with a remote version manifest and reports progress through a status callback. Task 1
 * finishes a scheduled job. Any other kind calls the receiver's b with the argument and passes a
 * non-null result to a.add. The receiver and argument captured by the constructor must match the
 * branch for kind, and the whole body sits inside a catch-all that rethrows through rethrow, so
 * checked exceptions leave run() unwrapped.
 */
package app.bundle;

import ai.welraro.android.wrapper.sdk.WebViewStatus;

import android.app.job.JobParameters;
import android.content.SharedPreferences;

import com.app.pepperfry.home.department.fragment.DepartmentFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads_identifier.f;
import com.google.firebase.perf.util.h;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    // Selects which of the captured tasks runs.
    public final int kind;
    /**
     * Cast to Function1, JobInfoSchedulerService or the gauge object, depending on kind; argument
     * is the matching file path, JobParameters or h value.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchRunnable(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    Function1 updateBundleStatus = (Function1) this.receiver;
                    String filePath = (String) this.argument;
                    ch.qos.logback.core.pattern.util.b.m(updateBundleStatus, "$updateBundleStatus");
                    ch.qos.logback.core.pattern.util.b.m(filePath, "$filePath");
                    try {
                        // DOWNLOADING is reported before any network work, so observers see
                        // progress even if the manifest fetch then fails.
                        updateBundleStatus.invoke(WebViewStatus.DOWNLOADING);
                        // JSONException is a checked exception but not an IOException. The inner
                        // catch handles both.
                        JSONObject response = new JSONObject(new String(kotlin.io.TextStreamsKt.readBytes(new URL("https://toolassets.haptikapi.com/platform/javascript-xdk/production/wrapper_sdk/version.json")), kotlin.text.Charsets.UTF_8));
                        // A manifest missing either key makes getString throw JSONException, which
                        // the catch below turns into NOT_AVAILABLE.
                        String bundleVersionNumber = response.getString("webSDKVersion");
                        String bundlePath = response.getString("package-path");
                        String destination = ch.qos.logback.core.pattern.util.b.u(filePath, "/welraro/");
                        SharedPreferences preferences = ch.qos.logback.core.net.ssl.b.a_5;
                        // A null preferences field ends the branch at throw null; that
                        // NullPointerException is outside the inner catch, so no NOT_AVAILABLE is
                        // reported and it leaves through the outer rethrow.
                        if (preferences == null) {
                            ch.qos.logback.core.pattern.util.b.w("helper");
                            throw null;
                        }
                        String string = preferences.getString("bundle_version_number", "");
                        ch.qos.logback.core.pattern.util.b.k(string);
                        // Downloads when the stored version differs from the manifest's or the
                        // destination path is missing. A stored 1.2 with a manifest 1.3 downloads,
                        // while 1.3 with 1.3 and the path present skips the download.
                        if (!ch.qos.logback.core.pattern.util.b.f(string, bundleVersionNumber) || !new File(destination).exists()) {
                            ch.qos.logback.core.pattern.util.b.l(bundlePath, "bundleUrl");
                            DepartmentFragment.downloadBundle(bundlePath, destination);
                        }
                        // AVAILABLE is reported and the version saved only after any download has
                        // returned, so a failed download never records the new version.
                        updateBundleStatus.invoke(WebViewStatus.AVAILABLE);
                        ch.qos.logback.core.pattern.util.b.l(bundleVersionNumber, "latestBundleVersion");
                        preferences = ch.qos.logback.core.net.ssl.b.a_5;
                        if (preferences == null) {
                            ch.qos.logback.core.pattern.util.b.w("helper");
                            throw null;
                        }
                        preferences.edit().putString("bundle_version_number", bundleVersionNumber).apply();
                        return;
                    } catch (IOException | JSONException e2) {
                        // After any IOException or JSONException the stored version is reset to an empty string.
                        // The next run then compares against that instead of a stale version.
                        updateBundleStatus.invoke(WebViewStatus.NOT_AVAILABLE);
                        SharedPreferences preferences = ch.qos.logback.core.net.ssl.b.a_5;
                        if (preferences == null) {
                            ch.qos.logback.core.pattern.util.b.w("helper");
                            throw null;
                        }
                        preferences.edit().putString("bundle_version_number", "").apply();
                        return;
                    }
                case 1:
                    JobInfoSchedulerService service = (JobInfoSchedulerService) this.receiver;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    // Passing false tells the scheduler that the job needs no reschedule.
                    service.jobFinished(jobParameters, false);
                    return;
                default:
                    com.google.firebase.perf.session.gauges.a_2 gaugeManager = (com.google.firebase.perf.session.gauges.a_2) this.receiver;
                    h timer = (h) this.argument;
                    com.google.firebase.perf.logging.a_2 logger = com.google.firebase.perf.session.gauges.a_2.g;
                    com.google.firebase.perf.v1.e metric = gaugeManager.b(timer);
                    if (metric != null) {
                        gaugeManager.a.add(metric);
                        return;
                    }
                    return;
            }
        } catch (Throwable undeclared) {
            // The Throwable is rethrown as itself, unwrapped; rethrow never returns, and the throw
            // keyword only satisfies Java's reachability rules.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
