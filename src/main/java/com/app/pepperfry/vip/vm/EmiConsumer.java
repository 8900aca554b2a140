/*
 * Runs one of three RxJava callbacks for a VipViewModel, chosen by the variant fixed at
 * construction. Variant 0 passes an error to handleError, variant 1 publishes EMI details, and any
 * other value posts TRUE to upOrDownVote when the vote response succeeds.
 */
package com.app.pepperfry.vip.vm;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.payu.custombrowser.util.d;

public final class EmiConsumer implements io.reactivex.functions.Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    /**
     * Every branch reads and writes this view model's LiveData fields; postValue lets the callback
     * run off the main thread.
     */
    public final VipViewModel owner;

    public EmiConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // i is a success flag: it starts at 1, and the default branch resets it to 0 unless the
        // response and its status are non-null and d.isSuccess accepts the status. A null response
        // therefore posts nothing.
        int i = 1;
        switch (this.variant) {
            case 0:
                VipViewModel vipViewModel = this.owner;
                Throwable th = (Throwable) obj;
                b.m(vipViewModel, "this$0");
                b.l(th, "it");
                vipViewModel.handleError(th);
                return;
            case 1:
                VipViewModel vipViewModel2 = this.owner;
                com.app.pepperfry.vip.models.emi.EmiModel emiModel = (com.app.pepperfry.vip.models.emi.EmiModel) obj;
                b.m(vipViewModel2, "this$0");
                // This branch hides loading through j.hideLoading on the loading state, rather
                // than calling hideLoading as the other branches do.
                j.hideLoading(vipViewModel2.getLoadingState());
                MutableLiveData<com.app.pepperfry.vip.models.emi.EmiModel> sVar = vipViewModel2.emiDetails;
                if (sVar != null) {
                    sVar.postValue(emiModel);
                    return;
                } else {
                    b.w("getEmiModel");
                    throw null;
                }
            default:
                VipViewModel vipViewModel3 = this.owner;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(vipViewModel3, "this$0");
                vipViewModel3.hideLoading();
                Status2 status;
                if (!(remoteResponseV2 != null && (status = remoteResponseV2.getStatus()) != null && d.isSuccess(status))) {
                    i = 0;
                }
                if (i != 0) {
                    vipViewModel3.getUpOrDownVote().postValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
