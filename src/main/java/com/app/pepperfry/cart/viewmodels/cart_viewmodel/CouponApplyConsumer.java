/*
 * Rx consumer for a CartViewModel. With caseId 0 it forwards a Throwable to onError. With other
 * values it takes a CartResponse, publishes it on partialCartData, and schedules an ActionRunnable
 * built with the view model and 1 on the main looper 200 ms later.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import android.os.Handler;
import android.os.Looper;

import com.app.pepperfry.cart.fragment.coupon.ActionRunnable;
import com.app.pepperfry.data.observables.CartResponse;
import com.app.pepperfry.kbase.KBaseViewModel;

public final class CouponApplyConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the error path; any other value expects a CartResponse.
     */
    public final int caseId;
    public final CartViewModel address;

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                KBaseViewModel kBaseViewModel = this.address;
                Throwable throwable = (Throwable) obj;
                ch.qos.logback.core.pattern.util.b.m(kBaseViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.l(throwable, "it");
                kBaseViewModel.onError(throwable);
                break;
            default:
                CartViewModel cartViewModel = this.address;
                CartResponse cartResponse = (CartResponse) obj;
                ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
                cartViewModel.partialCartData.postValue(cartResponse);
                // The follow-up is posted to the main looper with a 200 ms delay rather than run
                // inline. It therefore runs on the main thread after this callback returns, and
                // after partialCartData has been posted.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(cartViewModel, 1), 200);
                break;
        }
    }

    public CouponApplyConsumer(CartViewModel cartViewModel, int callback) {
        this.caseId = callback;
        this.address = cartViewModel;
    }
}
