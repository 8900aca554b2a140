/*
 * Watches key events on the checkout payment fragment and clears its prefs.backPressed flag when
 * back is released. It never consumes an event.
 */
package com.app.pepperfry.checkoutNew.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class FragmentKeyListener implements View.OnKeyListener{
    public final CheckoutPaymentFragment host;


    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CheckoutBaseFragment checkoutPaymentFragment = this.host;
        ch.qos.logback.core.pattern.util.b.m(checkoutPaymentFragment, "this$0");
        ch.qos.logback.core.pattern.util.b.m(keyEvent, "event");
        // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK. Only that pair touches the flag.
        if (keyEvent.getAction() == 1) {
            if (i == 4) {
                checkoutPaymentFragment.prefs.backPressed = false;
            }
        }
        // Always returns false, so the back press still reaches later handlers after the flag is
        // cleared.
        return false;
    }

    public FragmentKeyListener(CheckoutPaymentFragment checkoutPaymentFragment) {
        this.host = checkoutPaymentFragment;
    }
}
