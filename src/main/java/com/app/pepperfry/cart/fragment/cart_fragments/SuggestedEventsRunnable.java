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
                CartFragment.CartFragmentFactory cartFragmentFactory = CartFragment.factory;
                b.m(cartFragment, "this$0");
                cartFragment.getCartViewModel().showLoading();
                return;
            case 1:
                com.facebook.appevents.suggestedevents.e observer = (com.facebook.appevents.suggestedevents.e) this.target;
                com.facebook.appevents.suggestedevents.e.a_2 companion = com.facebook.appevents.suggestedevents.e.d;
                b.m(observer, "this$0");
                // Any exception while walking the view hierarchy is swallowed, so a failed scan
                // just ends the run quietly.
                try {
                    View rootView = ch.qos.logback.core.joran.util.a_2.e(observer.a.get());
                    Activity activity = observer.a.get();
                    // Nothing is scanned unless both the root view and the activity are available.
                    if (rootView != null && activity != null) {
                        com.facebook.appevents.suggestedevents.b hierarchy = com.facebook.appevents.suggestedevents.b.a;
                        Iterator it = com.facebook.appevents.suggestedevents.b.a(rootView).iterator();
                        while (it.hasNext()) {
                            View view = (View) it.next();
                            // Views for which this check is true are skipped entirely.
                            if (!ch.qos.logback.core.net.ssl.a_2.r(view)) {
                                com.facebook.appevents.suggestedevents.b hierarchy2 = com.facebook.appevents.suggestedevents.b.a;
                                String text = com.facebook.appevents.suggestedevents.b.d(view);
                                // Only text of 1 to 300 characters is passed to the listener.
                                // Empty or longer text is ignored.
                                if (text.length() > 0) {
                                    if (text.length() <= 300) {
                                        com.facebook.appevents.suggestedevents.h.a_2 listener = com.facebook.appevents.suggestedevents.h.e;
                                        // The activity's local class name identifies the screen
                                        // for the listener.
                                        String localClassName = activity.getLocalClassName();
                                        b.l(localClassName, "activity.localClassName");
                                        listener.a(view, rootView, localClassName);
                                    }
                                }
                            }
                        }
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                Bank.p3((Bank) this.target);
                return;
        }
    }
}
