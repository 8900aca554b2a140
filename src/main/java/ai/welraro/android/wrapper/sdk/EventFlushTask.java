/*
 * Runs one of three deferred jobs, chosen by kind, over two stored objects whose types depend on
 * that kind. Kind 0 points the wrapper's WebView at the wrapper page once the status is AVAILABLE.
 * Kind 1 forwards an app event to the Facebook SDK's event queue. Any other kind asks a Firebase
 * Performance gauge object for a metric and, if one comes back, adds it to that object's
 * collection. No state is shared between kinds, and each run reads only its own two fields.
 */
package ai.welraro.android.wrapper.sdk;

import android.webkit.WebView;

import ch.qos.logback.core.pattern.util.b;



public final class EventFlushTask implements Runnable {
    public final Object first;
    public final Object second;
    // Selects which task body runs
    public final int kind;

    public EventFlushTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WebViewStatus webViewStatus = (WebViewStatus) this.first;
                WelraroWebView welraroWebView = (WelraroWebView) this.second;
                int i = WelraroWebView.REQUEST_CODE;
                b.m(webViewStatus, "$status");
                b.m(welraroWebView, "this$0");
                // Any status other than AVAILABLE leaves the WebView untouched, so this task loads
                // nothing unless it was built with that status.
                if (webViewStatus == WebViewStatus.AVAILABLE) {
                    WebView webView = welraroWebView.webView;
                    if (webView != null) {
                        webView.loadUrl(b.u(welraroWebView.getFilesDir().toURI().toString(), "welraro/wrapper.html"));
                        return;
                    } else {
                        // This branch never returns normally: if the call does not throw, the
                        // throw null below raises a NullPointerException, so no page is loaded.
                        b.w("webView");
                        throw null;
                    }
                }
                return;
            case 1:
                // The event queue's add step: hands the event to the SDK's AppEventQueue, which adds
                // it and flushes at once past 100 pending events, else schedules a flush in 15 s.
                com.facebook.appevents.AppEventQueue.add((com.facebook.appevents.AccessTokenAppIdPair) this.first,
                        (com.facebook.appevents.AppEvent) this.second);
                return;
            default:
                // The kind-0 reference to WelraroWebView does not apply here; this body works only
                // on the gauge object and its argument.
                com.google.firebase.perf.session.gauges.g gVar = (com.google.firebase.perf.session.gauges.g) this.first;
                com.google.firebase.perf.util.h hVar2 = (com.google.firebase.perf.util.h) this.second;
                com.google.firebase.perf.logging.a_2 aVar2 = com.google.firebase.perf.session.gauges.g.f;
                com.google.firebase.perf.v1.b metric = gVar.b(hVar2);
                // A null metric is ignored, so only readings that were actually produced are
                // added.
                if (metric != null) {
                    gVar.b_3.add(metric);
                    return;
                }
                return;
        }
    }
}
