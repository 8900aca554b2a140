/*
 * Routes RxJava results for a VipViewModel by the kind given at construction. Kind 0 takes a
 * RemoteResponseV2 and posts its data to addToCartResponse only when the response is non-null and
 * its status passes d.isSuccess. Kind 1 and every other kind take a Throwable and pass it to
 * handleError, so the two error branches behave alike.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.payu.custombrowser.util.d;

public final class CartOrErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                RemoteResponseV2 cartResponse = (RemoteResponseV2) it;
                b.m(this$0, "this$0");
                // Loading is hidden before the status check, so it also goes away for failed or
                // null responses.
                this$0.hideLoading();
                if (cartResponse != null && d.isSuccess(cartResponse.getStatus())) {
                    MutableLiveData sVar = this$0.addToCartResponse;
                    if (sVar != null) {
                        sVar.postValue(cartResponse.getData());
                        return;
                    } else {
                        // Reached only when addToCartResponse is null; if b.w returns, throw null
                        // raises a NullPointerException.
                        b.w("addToCartResponse");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                KBaseViewModel this$02 = this.viewModel;
                Throwable it1 = (Throwable) it;
                b.m(this$02, "this$0");
                b.l(it1, "it");
                this$02.handleError(it1);
                return;
            }
            default: {
                KBaseViewModel this$03 = this.viewModel;
                Throwable e = (Throwable) it;
                b.m(this$03, "this$0");
                b.l(e, "it");
                this$03.handleError(e);
                return;
            }
        }
    }

    public CartOrErrorConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
