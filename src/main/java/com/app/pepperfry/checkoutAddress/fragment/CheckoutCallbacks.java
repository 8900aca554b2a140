/*
 * Combines three callback interfaces on one stateless class: a Facebook SDK feature-check
 * completion that requests the crash, error and ANR report features, an RxJava consumer that logs
 * errors, and a one-argument method e that hides the bottom bar.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.util.Log;

import com.app.pepperfry.cart.fragment.gst.GstMultiCallback;
import com.app.pepperfry.home.bus.BottomBarController;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.your_orders.your_order_rd.ErrorReportDispatcher;

// Shared listener instances for keyboard visibility, error logging and SDK feature toggles.
public final class CheckoutCallbacks implements net.yslibrary.android.keyboardvisibilityevent.b, io.reactivex.functions.Consumer,
        com.facebook.internal.FeatureManager.Callback {

    /**
     * The class has no instance fields, so these three instances behave identically and each can
     * serve any of the three roles; the names only tell call sites apart.
     */
    public static final CheckoutCallbacks keyboardListener = new CheckoutCallbacks();
    public static final CheckoutCallbacks errorLogger = new CheckoutCallbacks();
    public static final CheckoutCallbacks crashReportToggle = new CheckoutCallbacks();

    /**
     * Nothing is registered when enabled is false or when com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() is false. Calls that
     * fail the check change nothing.
     */
    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled && com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.CrashReport, GstMultiCallback.SQL_CONTEXT_LOADER);
            com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.ErrorReport, ErrorReportDispatcher.SEND_REPORTS_FALLBACK);
            com.facebook.internal.FeatureManager.checkFeature(com.facebook.internal.FeatureManager.Feature.AnrReport, com.app.pepperfry.checkoutNew.CheckoutCallbacks.tagZero);
        }
    }

    @Override
    public final void accept(Object error) {
        // The cast fixes the expected type: a null error logs the text "null", while an object of
        // any other type throws ClassCastException before anything is logged.
        Log.e("MainVM", String.valueOf((RemoteResponse) error));
    }

    @Override
    public final void e(boolean visible) {
        // The flag is ignored, so every call hides the bottom bar whether true or false arrives.
        BottomBarController.instance.hideBottomBar();
    }
}
