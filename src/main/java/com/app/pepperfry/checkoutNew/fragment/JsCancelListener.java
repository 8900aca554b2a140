/*
 * Answers a web page's JavaScript dialog with cancel when the attached button is tapped, then
 * closes the Android dialog.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsCancelListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = this.result;
        int i1 = CheckoutPaymentWebViewFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(jsResult, "$result");
        ch.qos.logback.core.pattern.util.b.m(dialogInterface, "dialog");
        // The result is settled before the dialog is dismissed. If it were never answered, the
        // page's script would stay waiting on the dialog.
        jsResult.cancel();
        dialogInterface.dismiss();
    }


    public JsCancelListener(JsResult jsResult) {
        this.result = jsResult;
    }
}
