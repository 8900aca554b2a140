/*
 * Answers a web page's JavaScript dialog with confirm when the attached button is tapped, then
 * closes the Android dialog.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        JsResult jsResult = this.result;
        int i1 = CheckoutPaymentWebViewFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(jsResult, "$result");
        ch.qos.logback.core.pattern.util.b.m(dialogInterface, "dialog");
        // For a confirm() call the page receives true. The dialog is dismissed only after the
        // result is settled, so the script never stays waiting.
        jsResult.confirm();
        dialogInterface.dismiss();
    }

    public JsConfirmListener(JsResult jsResult) {
        this.result = jsResult;
    }
}
