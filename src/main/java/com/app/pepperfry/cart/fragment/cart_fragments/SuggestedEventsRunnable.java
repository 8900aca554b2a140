package com.app.pepperfry.cart.fragment.cart_fragments;

import android.app.Activity;
import android.view.View;

import com.payu.custombrowser.Bank;

import java.util.Iterator;

import ch.qos.logback.core.pattern.util.b;

/**
 * Runs one of three tasks chosen by actionId. target must be the type that case casts to.
 */
public final class SuggestedEventsRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public SuggestedEventsRunnable(Object obj, int i2) {
        this.actionId = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Case 0 does the same thing as case 0 of ViewResetRunnable.
        switch (this.actionId) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                b.m(cartFragment, "this$0");
                cartFragment.getCartViewModel().showLoading();
                return;
            case 1:
                // The SDK's suggested-events scan of the observed activity: it attaches its click
                // listener to every clickable view with 1 to 300 characters of text. The
                // observer's activity is private, so the scan goes through its layout callback.
                com.facebook.appevents.suggestedevents.ViewObserver observer = (com.facebook.appevents.suggestedevents.ViewObserver) this.target;
                b.m(observer, "this$0");
                try {
                    observer.onGlobalLayout();
                } catch (Exception unused) {
                }
                return;
            default:
                Bank.p3((Bank) this.target);
                return;
        }
    }
}
