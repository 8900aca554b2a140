package ai.welraro.android.wrapper.sdk;

import android.webkit.WebView;

import ch.qos.logback.core.pattern.util.b;

import com.bugsnag.android.s1;
import com.facebook.appevents.m;
import com.facebook.appevents.o;
import com.facebook.appevents.t;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The meaning of first and second depends on kind, and each body casts them to its own types.
 */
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
                // Any status other than AVAILABLE makes this task do nothing.
                if (webViewStatus == WebViewStatus.AVAILABLE) {
                    WebView webView = welraroWebView.webView;
                    if (webView != null) {
                        webView.loadUrl(b.u(welraroWebView.getFilesDir().toURI().toString(), "welraro/wrapper.html"));
                        return;
                    } else {
                        // A null webView never reaches loadUrl. This branch always ends in a
                        // throw.
                        b.w("webView");
                        throw null;
                    }
                }
                return;
            case 1:
                com.facebook.appevents.a_2 aVar = (com.facebook.appevents.a_2) this.first;
                com.facebook.appevents.c cVar = (com.facebook.appevents.c) this.second;
                com.facebook.appevents.h hVar = com.facebook.appevents.h.a;
                b.m(aVar, "$accessTokenAppId");
                b.m(cVar, "$appEvent");
                s1 s1Var = com.facebook.appevents.h.b_3;
                // Adding the event and counting the pending events both lock the shared store
                // first and each state second. New locking must keep this order.
                synchronized (s1Var) {
                    t eventsState = s1Var.j(aVar);
                    if (eventsState != null) {
                        eventsState.a(cVar);
                    }
                }
                // In EXPLICIT_ONLY mode the count check is skipped entirely, and only the timer
                // path remains.
                if (m.c_3.c() != com.facebook.appevents.j.b.EXPLICIT_ONLY) {
                    s1 s1Var2 = com.facebook.appevents.h.b_3;
                    int i2;
                    synchronized (s1Var2) {
                        i2 = 0;
                        for (t tVar : (Collection<t>) ((HashMap) s1Var2.b_3).values()) {
                            synchronized (tVar) {
                                i2 += tVar.c.size();
                            }
                        }
                    }
                    // Flush right away once more than 100 events are pending
                    if (i2 > 100) {
                        com.facebook.appevents.h.a(o.EVENT_THRESHOLD);
                        return;
                    }
                }
                // A flush is scheduled only when no scheduled flush is pending. All events in that
                // window share the one flush, which runs 15 seconds after the first of them.
                if (com.facebook.appevents.h.d_3 == null) {
                    com.facebook.appevents.h.d_3 = com.facebook.appevents.h.c.schedule(com.facebook.appevents.h.e_3, 15L, TimeUnit.SECONDS);
                    return;
                }
                return;
            default:
                com.google.firebase.perf.session.gauges.g gVar = (com.google.firebase.perf.session.gauges.g) this.first;
                com.google.firebase.perf.util.h hVar2 = (com.google.firebase.perf.util.h) this.second;
                com.google.firebase.perf.logging.a_2 aVar2 = com.google.firebase.perf.session.gauges.g.f;
                // When no metric is produced, nothing is added.
                com.google.firebase.perf.v1.b metric = gVar.b(hVar2);
                if (metric != null) {
                    gVar.b_3.add(metric);
                    return;
                }
                return;
        }
    }
}
