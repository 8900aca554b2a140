/*
 * Handles one of two RxJava signals for a VipViewModel, chosen by the kind fixed at construction.
 * Kind 0 takes a Throwable and passes it to handleError cast to Exception. Any other kind takes a
 * RemoteResponseV2, hides loading, and posts the response data to addToCartResponse when the
 * status passes d.isSuccess.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.payu.custombrowser.util.d;

public final class AddToCartErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        // Only 0 is matched, so kinds 1, 2 or -1 all take the response branch.
        switch (this.kind) {
            case 0: {
                KBaseViewModel this$0 = this.viewModel;
                Throwable it1 = (Throwable) it;
                b.m(this$0, "this$0");
                this$0.handleError((Exception) it1);
                return;
            }
            default: {
                VipViewModel this$02 = this.viewModel;
                RemoteResponseV2 product = (RemoteResponseV2) it;
                b.m(this$02, "this$0");
                this$02.hideLoading();
                // A null response or a failing status ends the call with nothing posted, though
                // loading has already been hidden.
                if (product != null && d.isSuccess(product.getStatus())) {
                    MutableLiveData sVar = this$02.addToCartResponse;
                    if (sVar != null) {
                        sVar.postValue(product.getData());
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
        }
    }

    public AddToCartErrorConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
