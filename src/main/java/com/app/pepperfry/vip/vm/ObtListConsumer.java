/*
 * Delivers an ObtModel list or an error to a VipViewModel, by the kind fixed at construction. Kind
 * 0 takes an ArrayList, passes the loading view to j.hideLoading and posts the list to offers. Any
 * other kind passes the Throwable to handleError without touching the loading view.
 */
package com.app.pepperfry.vip.vm;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.vip.models.obt.ObtModel;
import java.util.ArrayList;

public final class ObtListConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                ArrayList offersList = (ArrayList) it;
                b.m(this$0, "this$0");
                // The loading view goes to j.hideLoading before the list is posted.
                j.hideLoading(this$0.getLoadingView());
                MutableLiveData<ArrayList<ObtModel>> sVar = this$0.offers;
                if (sVar != null) {
                    // The list is posted as received, so an empty list reaches observers
                    // unchanged.
                    sVar.postValue(offersList);
                    return;
                } else {
                    // Runs only when offers is null; if b.w returns, throw null raises a
                    // NullPointerException.
                    b.w("getObtList");
                    throw null;
                }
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

    public ObtListConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
