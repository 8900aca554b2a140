/*
 * Uses a fixed int variant to pick what this object does as a FeatureManager callback. As an
 * RxJava Function it passes each OrderWrapper through unchanged, whatever the variant.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.your_orders.models.OrderWrapper;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportDispatcher implements Function<OrderWrapper, OrderWrapper>, com.facebook.internal.FeatureManager.Callback {
    /**
     * Variants 0 and 2 behave the same: only variant 1 is singled out in onCompleted.
     */
    public static final ErrorReportDispatcher SEND_REPORTS = new ErrorReportDispatcher(0);
    public static final ErrorReportDispatcher IAP_ACTIVATION = new ErrorReportDispatcher(1);
    public static final ErrorReportDispatcher SEND_REPORTS_FALLBACK = new ErrorReportDispatcher(2);
    /**
     * Read only by onCompleted's switch, so any value other than 1 falls to the default branch.
     */
    public final int variant;

    // Variant 1 switches on com.facebook.appevents.iap; every other variant uploads the saved error reports.
    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        switch (this.variant) {
            case 1:
                // A disabled result does nothing, so auto-logging is never turned off here.
                if (enabled) {
                    InAppPurchaseManager.enableAutoLogging();
                }
                return;
            default:
                // The SDK sends the saved error reports (when auto-logging is on and data
                // processing is not restricted).
                if (enabled) {
                    ErrorReportHandler.sendErrorReports();
                }
                return;
        }
    }

    public ErrorReportDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // io.reactivex.functions.Function
    public final OrderWrapper apply(OrderWrapper orderWrapper) {
        // A null wrapper throws before anything is returned, so a null never reaches the next
        // stream stage.
        Intrinsics.checkNotNullParameter(orderWrapper, "it");
        return orderWrapper;
    }
}
