/*
 * Forwards the back key to the order-status fragment: releasing back calls its onBackKeyPressed.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final OrderStatusFragment2 fragment;

    public BackKeyListener(OrderStatusFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        OrderStatusFragment2 fragment = this.fragment;
        int action = keyEvent.getAction();
        boolean handled = true;
        // Only the release of the back key is consumed
        if (action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
            fragment.onBackKeyPressed();
        } else {
            handled = false;
        }
        // True consumes the event; false, for any other key or the key press, lets the view handle
        // it as usual.
        return handled;
    }
}
