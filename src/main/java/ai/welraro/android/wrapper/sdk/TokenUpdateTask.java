/*
 * Runs one of three deferred jobs chosen by kind over two stored objects. Kind 0 passes a push
 * notification token into the page in the wrapper's WebView. Kind 1 loads rating data and, if any
 * exists, hands an ActionTask for it to the main activity's UI thread. Any other kind asks a
 * Firebase Performance gauge object for a metric and keeps it when one comes back. The rating data
 * is cached on the PfApplication instance, so it is shared across runs and read from preferences
 * again on each run while it stays null.
 */
package ai.welraro.android.wrapper.sdk;

import android.os.Handler;
import android.webkit.WebView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.JsonUtils;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.ActionTask;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.rating.models.RatingData2;

import java.util.Objects;

public final class TokenUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    // Selects which task body runs
    public final int kind;

    public TokenUpdateTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WelraroWebView welraroWebView = (WelraroWebView) this.first;
                String str = (String) this.second;
                int i = WelraroWebView.REQUEST_CODE;
                b.m(welraroWebView, "this$0");
                b.m(str, "$token");
                WebView webView = welraroWebView.webView;
                if (webView != null) {
                    // Backslashes must be escaped first, or the backslashes added for quotes would
                    // be doubled. Example: a"b becomes a\"b, so the token stays one JavaScript
                    // string literal.
                    String escapedToken = str.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
                    webView.loadUrl("javascript:window.WelraroSDK.updatePushNotificationToken(\"" + escapedToken + "\")");
                    return;
                } else {
                    b.w("webView");
                    // As in the other tasks, a WebView that is not yet set ends this branch with
                    // an exception instead of a call into the page.
                    throw null;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.first;
                String str2 = (String) this.second;
                Handler handler = MainActivity.handler;
                // A null activity fails here, before any preference read.
                Objects.requireNonNull(mainActivity);
                PfApplication pfApplication = PfApplication.instance;
                // Load the stored rating data once and cache it on the application
                if (pfApplication.ratingModel == null) {
                    // If fromJson gives null, ratingModel stays null and the next run reads
                    // preferences again.
                    pfApplication.ratingModel = JsonUtils.fromJson(PreferenceUtils.getString("rating_data"), RatingData2.class);
                }
                RatingData2 ratingModel = pfApplication.ratingModel;
                if (ratingModel != null) {
                    // runOnUiThread runs the ActionTask at once when already on the UI thread and
                    // otherwise queues it there. No ActionTask is created when there is no rating
                    // data.
                    mainActivity.runOnUiThread(new ActionTask(mainActivity, ratingModel, str2, 0));
                    return;
                }
                return;
            default:
                com.google.firebase.perf.session.gauges.g gVar = (com.google.firebase.perf.session.gauges.g) this.first;
                com.google.firebase.perf.util.h hVar = (com.google.firebase.perf.util.h) this.second;
                com.google.firebase.perf.logging.a_2 aVar = com.google.firebase.perf.session.gauges.g.f;
                // This is the same metric step as the default kind of EventFlushTask.
                com.google.firebase.perf.v1.b metric = gVar.b(hVar);
                // A null metric is dropped, so only produced readings reach the collection.
                if (metric != null) {
                    gVar.b_3.add(metric);
                    return;
                }
                return;
        }
    }
}
