/*
 * Sends JavaScript alert and confirm calls from the payment web view to the fragment's
 * showJsAlert. That method receives the message together with the pending JsResult, so the page's
 * answer comes back through that result.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PaymentWebChromeClient extends WebChromeClient {
    public final CheckoutPaymentWebViewFragment fragment;

    public PaymentWebChromeClient(CheckoutPaymentWebViewFragment checkoutPaymentWebViewFragment) {
        this.fragment = checkoutPaymentWebViewFragment;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ch.qos.logback.core.pattern.util.b.m(view, "view");
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(message, "message");
        ch.qos.logback.core.pattern.util.b.m(result, "result");
        CheckoutPaymentWebViewFragment checkoutPaymentWebViewFragment = this.fragment;
        // Returning true tells the WebView that the app shows the dialog. The WebView then draws
        // none itself, and the page stays blocked until the result is confirmed or cancelled.
        CheckoutPaymentWebViewFragment.showJsAlert(checkoutPaymentWebViewFragment, message, result);
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        ch.qos.logback.core.pattern.util.b.m(view, "view");
        ch.qos.logback.core.pattern.util.b.m(url, "url");
        ch.qos.logback.core.pattern.util.b.m(message, "message");
        ch.qos.logback.core.pattern.util.b.m(result, "result");
        CheckoutPaymentWebViewFragment checkoutPaymentWebViewFragment = this.fragment;
        // confirm() goes through the same showJsAlert as alert(). The page learns which button was
        // chosen only from whether the result is confirmed or cancelled.
        CheckoutPaymentWebViewFragment.showJsAlert(checkoutPaymentWebViewFragment, message, result);
        return true;
    }
}
