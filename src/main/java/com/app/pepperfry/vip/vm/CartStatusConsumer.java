/*
 * Handles cart status signals for a VipViewModel by the kind fixed at construction. Kind 0 takes a
 * Throwable, hides loading and posts true to isLoading. Any other kind takes a RemoteResponseV2
 * and posts its data to addToCartResponse when the response is non-null and d.isSuccess accepts
 * its status.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.payu.custombrowser.util.d;

public final class CartStatusConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                Throwable error = (Throwable) it;
                b.m(this$0, "this$0");
                this$0.hideLoading();
                // The error object is never read, so no message reaches handleError; only the
                // loading state changes, with true posted right after hideLoading.
                this$0.isLoading.postValue(true);
                return;
            }
            default: {
                VipViewModel this$02 = this.viewModel;
                RemoteResponseV2 cartStatus = (RemoteResponseV2) it;
                b.m(this$02, "this$0");
                this$02.hideLoading();
                if (cartStatus != null && d.isSuccess(cartStatus.getStatus())) {
                    MutableLiveData sVar = this$02.addToCartResponse;
                    if (sVar != null) {
                        sVar.postValue(cartStatus.getData());
                        return;
                    } else {
                        b.w("addToCartResponse");
                        // Reached only when addToCartResponse is null; throw null follows b.w.
                        throw null;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public CartStatusConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
