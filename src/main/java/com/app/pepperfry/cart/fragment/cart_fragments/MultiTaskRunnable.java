/*
 * Runs one of several deferred tasks chosen by the id stored at construction, casting the untyped
 * target and argument to the types that branch needs. They cover handing a cart response to the
 * cart fragment, showing a bottom sheet from it, storing a push notification and forwarding to SDK
 * callbacks and collectors. A mismatched id and type pair fails with ClassCastException only when
 * run executes.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.app.pepperfry.data.notification.NotificationDb;
import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.notifications.receiver.PFPushMessageReceiver;

import java.util.ArrayList;

import ch.qos.logback.core.pattern.util.b;

public final class MultiTaskRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(Object obj, Object obj2, int i2) {
        this.actionId = i2;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Fixed to id 1; it stores the sheet as argument and the fragment as target, the same as
     * calling the general constructor with (cartFragment, bottomSheet, 1).
     */
    public MultiTaskRunnable(androidx.fragment.app.DialogFragment bottomSheet, CartFragment cartFragment) {
        this.actionId = 1;
        this.argument = bottomSheet;
        this.target = cartFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                CartResponse cartResponse = (CartResponse) this.argument;
                b.m(cartFragment, "this$0");
                cartFragment.handleCartResponse(false, cartResponse);
                return;
            case 1:
                androidx.fragment.app.DialogFragment bottomSheet = (androidx.fragment.app.DialogFragment) this.argument;
                Fragment fragment = (CartFragment) this.target;
                b.m(bottomSheet, "$openBottomSheet");
                b.m(fragment, "this$0");
                // The sheet is shown in the cart fragment's child fragment manager under an empty
                // tag, so it belongs to the fragment rather than to its activity.
                bottomSheet.show(fragment.getChildFragmentManager(), "");
                return;
            case 2:
                Context context = (Context) this.target;
                NotificationModel notificationModel = (NotificationModel) this.argument;
                int i3 = PFPushMessageReceiver.defaultType;
                // Inserts through the singleton database's DAO on whichever thread runs this
                // runnable.
                NotificationDb.getInstance(context).notificationDao().insert(notificationModel);
                return;
            case 3:
                com.facebook.w.a_2 callback = (com.facebook.w.a_2) this.target;
                com.facebook.e0 owner = (com.facebook.e0) this.argument;
                int i4 = com.facebook.e0.h;
                b.m(callback, "$callback");
                b.m(owner, "this$0");
                ((com.facebook.w.b) callback).a();
                return;
            case 4:
                com.facebook.appevents.iap.h purchaseHelper = (com.facebook.appevents.iap.h) this.target;
                Runnable runnable = (Runnable) this.argument;
                com.facebook.appevents.iap.h.b companion = com.facebook.appevents.iap.h.s;
                b.m(purchaseHelper, "this$0");
                b.m(runnable, "$queryPurchaseHistoryRunnable");
                // A new ArrayList copy of r is passed, so later changes to r do not alter the list
                // the call receives.
                purchaseHelper.a(new ArrayList<>(purchaseHelper.r), runnable);
                return;
            default:
                com.google.firebase.perf.session.gauges.a_2 collector = (com.google.firebase.perf.session.gauges.a_2) this.target;
                com.google.firebase.perf.util.h timer = (com.google.firebase.perf.util.h) this.argument;
                com.google.firebase.perf.logging.a_2 logger = com.google.firebase.perf.session.gauges.a_2.g;
                com.google.firebase.perf.v1.e reading = collector.b(timer);
                // A null reading is dropped instead of being added.
                if (reading != null) {
                    collector.a.add(reading);
                }
                return;
        }
    }
}
