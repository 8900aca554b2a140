/*
 * Handles the outcome of a notify-me request for a VipViewModel, selected by variant. Variant 0
 * reads the response and posts a status text to notifyMeResponse. Every other value forwards the
 * Throwable to handleError, so variants 1 and 2 behave the same.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.payu.custombrowser.util.d;

import io.reactivex.functions.Consumer;

public final class NotifyMeConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public NotifyMeConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                VipViewModel vipViewModel = this.owner;
                // This branch reads the response and its status without a null check, so it needs
                // a non-null response that carries a status.
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(vipViewModel, "this$0");
                // Loading is hidden before the status is examined, so it is cleared even when
                // nothing is posted.
                vipViewModel.hideLoading();
                if (d.isSuccess(remoteResponseV2.getStatus())) {
                    MutableLiveData<String> sVar = vipViewModel.notifyMeResponse;
                    if (sVar != null) {
                        // notifyMeResponse receives the result text, "Success" or "Already
                        // exists".
                        sVar.postValue("Success");
                        return;
                    } else {
                        b.w("notifyMeResponse");
                        throw null;
                    }
                } else {
                    Status2 status = remoteResponseV2.getStatus();
                    b.m(status, "<this>");
                    // HTTP 409 (Conflict) marks a request that is already registered
                    if (status.getResponseCode() == -1 && status.getStatusCode() == 409) {
                        MutableLiveData<String> sVar2 = vipViewModel.notifyMeResponse;
                        if (sVar2 != null) {
                            sVar2.postValue("Already exists");
                            return;
                        } else {
                            b.w("notifyMeResponse");
                            throw null;
                        }
                    }
                    return;
                }
            // Same handling as the default branch: the error is only handed to handleError, and
            // loading is not hidden here.
            case 1:
                VipViewModel vipViewModel2 = this.owner;
                Throwable th = (Throwable) obj;
                b.m(vipViewModel2, "this$0");
                b.l(th, "it");
                vipViewModel2.handleError(th);
                return;
            default:
                VipViewModel vipViewModel3 = this.owner;
                Throwable th2 = (Throwable) obj;
                b.m(vipViewModel3, "this$0");
                b.l(th2, "it");
                vipViewModel3.handleError(th2);
                return;
        }
    }
}
