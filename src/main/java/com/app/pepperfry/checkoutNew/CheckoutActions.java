package com.app.pepperfry.checkoutNew;

import io.reactivex.functions.Action;

/**
 * Final steps of checkout calls. ON_FINISH runs when a call ends either way; the result
 * callbacks already end the loading state, so it has nothing left to do.
 */
public enum CheckoutActions implements Action {
    ON_FINISH;

    @Override
    public void run() {
    }
}
