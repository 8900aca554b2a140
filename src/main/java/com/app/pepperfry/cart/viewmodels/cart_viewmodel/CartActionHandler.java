/*
 * Serves three unrelated callback roles and holds the values each role captured in param and
 * context. As a Consumer, kind 0 handles a coupon-removal cart response for CartViewModel, and any
 * other kind posts an error into a LiveData. As a Function it builds write-to-us order details. As
 * a critical section it makes a call with the two held objects. Each role casts the fields to the
 * types it expects, so the constructor values must match the method that will be invoked.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.AnalyticsHelper;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.productactions.ProductActionsViewModel;
import com.app.pepperfry.writetous.query.WriteToUsQueryViewModel;
import com.app.pepperfry.writetous.query.models.OrderDetails;
import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel;

public final class CartActionHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function,
        com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection {
    /**
     * Only accept reads this field: 0 selects the coupon-removal branch and any other value
     * selects error posting.
     */
    public final int kind;
    /**
     * Depending on the role, this holds the coupon code, the product actions view model, the order
     * id or the scheduler object.
     */
    public final Object param;
    /**
     * Depending on the role, this holds the cart view model, the error LiveData, the query view
     * model or the job object.
     */
    public final Object context;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                String couponCode = (String) this.param;
                CartViewModel vm = (CartViewModel) this.context;
                CartResponse it = (CartResponse) value;

                b.m(couponCode, "$couponCode");
                b.m(vm, "this$0");
                // A null response skips the analytics, the message and the partial cart post
                // altogether.
                if (it != null) {
                    AnalyticsHelper.trackEvent("Apply coupon", "Cart",
                            b.u(couponCode, " | Removed"),
                            "Cart");
                    // The Segment event carries the cart view model's current full cart value,
                    // which is null if no cart has loaded yet.
                    SegmentAnalytics.INSTANCE.trackCouponRemoved(new SegmentData("Cart",
                            SegmentEvent.COUPON_REMOVED, null,
                            null, null, null,
                            vm.cartData.getValue(), null,
                            null, null, false, 2147479548));

                    // If the application context is null, the message pair is still posted under
                    // the coupon_removed key, but with a null text, so observers must accept a
                    // null text.
                    Context applicationContext = PfApplication.instance.getApplicationContext();
                    vm.messages.postValue(new kotlin.Pair<>("coupon_removed",
                            applicationContext == null ? null
                                    : applicationContext.getString(R.string.coupon_removed_successfully)));

                    // The partial cart is posted last, after tracking and the message, and
                    // postValue allows this to run off the main thread.
                    vm.partialCartData.postValue(it);
                }
                return;
            }
            default: {
                ProductActionsViewModel vm = (ProductActionsViewModel) this.param;
                MutableLiveData error = (MutableLiveData) this.context;
                Throwable throwable = (Throwable) value;

                b.m(vm, "this$0");
                b.m(error, "$error");
                b.l(throwable, "it");
                // The throwable goes to the captured error LiveData unchanged, and the view model
                // is not otherwise used.
                error.postValue(throwable);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        // apply ignores kind and always assumes the write-to-us role, so it must only run on an
        // instance built with an order id and a WriteToUsQueryViewModel.
        String orderId = (String) this.param;
        WriteToUsQueryViewModel queryViewModel = (WriteToUsQueryViewModel) this.context;
        QueryReasonScreenStateModel state = (QueryReasonScreenStateModel) value;

        b.m(orderId, "$orderId");
        b.m(queryViewModel, "this$0");
        b.m(state, "state");
        // orderId comes from param and the email from the view model's current query model. The
        // names come from the selected reason state.
        return new OrderDetails(state.getSelectedReasonName(), state.getSelectedTypeName(),
                state.getSelectedSubTypeName(), orderId, null, queryViewModel.getQueryModel().getUserEmail(), 16);
    }

    /**
     * No check ties kind to the captured types, so callers must pass values that match the
     * interface method they will use.
     */
    public CartActionHandler(Object param, Object context, int kind) {
        this.kind = kind;
        this.param = param;
        this.context = context;
    }

    @Override
    public final Object execute() {
        // execute also ignores kind, and it returns whatever the call on the scheduler's field
        // returns for the job object.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.i jobScheduler =
                (com.google.android.datatransport.runtime.scheduling.jobscheduling.i) this.param;
        com.google.android.datatransport.runtime.q jobInfo = (com.google.android.datatransport.runtime.q) this.context;

        return jobScheduler.c.S0(jobInfo);
    }
}
