/*
 * Takes real-time product results for a VipViewModel, chosen by the kind fixed at construction.
 * Kind 0 takes a RemoteResponseV2 whose data is a list, hides loading and posts the first item to
 * productDetails. Any other kind sends the Throwable to handleError.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.payu.custombrowser.util.d;
import java.util.ArrayList;
import java.util.Collection;

public final class RealTimeProductConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                RemoteResponseV2 products = (RemoteResponseV2) it;
                b.m(this$0, "this$0");
                this$0.hideLoading();
                if (d.isSuccess(products.getStatus())) {
                    Collection collection = (Collection) products.getData();
                    // Index 0 is read only after the collection is non-null and non-empty, so
                    // get(0) stays in bounds.
                    if (collection != null && !collection.isEmpty()) {
                        MutableLiveData sVar = this$0.productDetails;
                        if (sVar != null) {
                            sVar.postValue(((ArrayList) products.getData()).get(0));
                            return;
                        } else {
                            // Only when productDetails is null; if b.w returns, throw null raises
                            // a NullPointerException.
                            b.w("realTimeProductData");
                            throw null;
                        }
                    }
                }
                // Reached on a failed status or a null or empty list; true is posted to isLoading
                // and no product is posted.
                this$0.isLoading.postValue(true);
                return;
            }
            default: {
                KBaseViewModel this$02 = this.viewModel;
                Throwable it1 = (Throwable) it;
                b.m(this$02, "this$0");
                b.l(it1, "it");
                this$02.handleError(it1);
                return;
            }
        }
    }

    public RealTimeProductConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
