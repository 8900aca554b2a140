/*
 * Rx action that sends impression-tracking events for a list of checkout items, but only while
 * impression tracking is enabled in the app config. It labels every item with the same new session
 * id, a buy_now or cart page label taken from the fragment, and the configured impression source,
 * and sends them one by one.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import io.reactivex.functions.Action;

import java.util.List;

public final class ImpressionEventAction implements Action {
    public final CheckoutAddressFragment fragment;
    public final List items;

    public ImpressionEventAction(CheckoutAddressFragment checkoutAddressFragment, List list) {
        this.fragment = checkoutAddressFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        CheckoutAddressFragment checkoutAddressFragment = this.fragment;
        List list = this.items;
        ch.qos.logback.core.pattern.util.b.m(checkoutAddressFragment, "this$0");
        if (com.app.pepperfry.util.AppConfig.get().impressionTrackingEnabled) {
            // The label is read from the fragment's buyNow flag when the action runs, not when it
            // was created.
            String str = checkoutAddressFragment.buyNow ? "buy_now" : "cart";
            com.app.pepperfry.lms.models.impressionsource.base.BaseImpressionSource source = com.app.pepperfry.util.AppConfig.get().impressionSource;
            // One session id groups the list's items into one impression event.
            String sessionId = com.app.pepperfry.lms.LmsTracker.INSTANCE.newUuidNoDashes();
            // Every element must be an ImpressionEvent; any other element throws
            // ClassCastException partway through, after the earlier items have already been
            // tracked.
            for (Object item : list) {
                com.app.pepperfry.lms.LmsTracker.INSTANCE.trackView(sessionId, str, (com.app.pepperfry.lms.models.ImpressionEvent) item, null, source);
            }
        }
    }
}
