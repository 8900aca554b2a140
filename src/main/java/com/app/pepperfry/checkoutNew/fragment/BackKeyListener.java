/*
 * Intercepts the back key on the payment web-view fragment. Releasing back opens that fragment's
 * cancel dialog, and the event is consumed instead of being passed on.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final CheckoutPaymentWebViewFragment fragment;

    public BackKeyListener(CheckoutPaymentWebViewFragment checkoutPaymentWebViewFragment) {
        this.fragment = checkoutPaymentWebViewFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CheckoutPaymentWebViewFragment checkoutPaymentWebViewFragment = this.fragment;
        int i1 = CheckoutPaymentWebViewFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(checkoutPaymentWebViewFragment, "this$0");


        // Only the key-up of back (key code 4, KEYCODE_BACK) is consumed. The matching key-down
        // returns false, and so does every other key.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {

            if (i == 4) {
                checkoutPaymentWebViewFragment.showCancelDialog();
                return true;

            }


        }
        return false;
    }
}
