/*
 * Runs one of three deferred jobs chosen by kind, each taking its inputs from the two stored
 * objects. Kind 0 passes a stored launch message into the page in the wrapper's WebView and then
 * clears it in WelraroSDK. Kind 1 starts the Facebook SDK install ping for an app id. Any other
 * kind decides, from a response code, whether a batch of processed events is dropped or put back
 * on a shared queue. Any exception, checked ones included, leaves run through sneakyThrow, since
 * Runnable.run may not declare checked exceptions.
 */
package ai.welraro.android.wrapper.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import ch.qos.logback.core.pattern.util.b;

import com.facebook.FacebookException;
import com.facebook.q;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.json.JSONException;

public final class InstallPingTask implements Runnable {
    public final Object first;
    public final Object second;
    // Selects which task body runs
    public final int kind;

    public InstallPingTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    org.json.JSONObject launchMessage = (org.json.JSONObject) this.first;
                    WelraroWebView welraroWebView = (WelraroWebView) this.second;
                    int i = WelraroWebView.REQUEST_CODE;
                    b.m(welraroWebView, "this$0");
                    // getString throws JSONException when message or hidden is missing. That
                    // exception leaves through the catch below, so the launch message is then not
                    // cleared.
                    String text = launchMessage.getString("message");
                    String hidden = launchMessage.getString("hidden");
                    WebView webView = welraroWebView.webView;
                    if (webView == null) {
                        b.w("webView");
                        throw null;
                    }
                    // Escape the message so it stays a single JavaScript string literal
                    String escapedText = text == null ? null : text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
                    // hidden is parsed with Boolean.parseBoolean, so only "true" in any letter
                    // case gives true; any other value, even "1", becomes false. The second
                    // argument is always the JavaScript literal null.
                    webView.loadUrl("javascript:window.WelraroSDK.launchMessage(\"" + escapedText + "\", null, " + Boolean.parseBoolean(hidden) + ")");
                    // Clearing comes after loadUrl, so an exception at any earlier step leaves the
                    // message stored.
                    WelraroSDK.INSTANCE.clearLaunchMessage$sdk_release();
                    return;
                case 1:
                    Context context = (Context) this.first;
                    String applicationId = (String) this.second;
                    b.m(context, "$applicationContext");
                    b.m(applicationId, "$applicationId");
                    // The SDK's install ping (once per app id, remembered in its attribution prefs).
                    com.facebook.FacebookSdk.publishInstallAsync(context, applicationId);
                    return;
                default:
                    Integer responseCode = (Integer) this.first;
                    List processedEvents = (List) this.second;
                    b.m(processedEvents, "$processedEvents");
                    // A code found in b_3 ends the job with nothing changed. Of the remaining
                    // codes, only those found in c_3 touch the queue, and all others also leave it
                    // as it is.
                    if (!CollectionsKt.contains(com.facebook.appevents.cloudbridge.e.b_3, responseCode)) {
                        com.facebook.appevents.cloudbridge.e cloudbridge = com.facebook.appevents.cloudbridge.e.a_5;
                        if (CollectionsKt.contains(com.facebook.appevents.cloudbridge.e.c_3, responseCode)) {
                            // Drop the events after 5 retries, otherwise queue them again
                            if (com.facebook.appevents.cloudbridge.e.f >= 5) {
                                // This clears the whole shared queue, not only processedEvents,
                                // and resets the shared counter for the next batch.
                                cloudbridge.c().clear();
                                com.facebook.appevents.cloudbridge.e.f = 0;
                            } else {
                                // addAll at index 0 puts the retried batch ahead of anything
                                // queued since, in its own order. For example, with f at 2 the
                                // batch is requeued and f becomes 3; once f reaches 5, the next
                                // retryable code clears instead.
                                cloudbridge.c().addAll(0, processedEvents);
                                com.facebook.appevents.cloudbridge.e.f++;
                            }
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // The Throwable is rethrown as it is, not wrapped, so callers see its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates. The declared RuntimeException is never returned; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
