/*
 * Delivers the recently viewed products for a VipViewModel. Variant 0 forwards an Exception to
 * handleError, and any other variant hides loading and publishes a list to recentlyViewed. The
 * list branch always posts something: either the response data or a fresh empty list.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;
import com.payu.custombrowser.util.d;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class RecentlyViewedConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public RecentlyViewedConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                VipViewModel vipViewModel = this.owner;
                // The cast is to Exception rather than Throwable, so this variant only accepts
                // Exception values.
                Exception exc = (Exception) obj;
                b.m(vipViewModel, "this$0");
                b.l(exc, "it");
                vipViewModel.handleError(exc);
                return;
            default:
                VipViewModel vipViewModel2 = this.owner;
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(vipViewModel2, "this$0");
                vipViewModel2.hideLoading();
                Status2 status;
                // Data is posted only when the response and its status are non-null, d.isSuccess
                // accepts the status and isNotEmptyList accepts the data. For example, a
                // successful response with an empty list falls through to the empty-list post
                // below.
                if ((remoteResponseV2 != null && (status = remoteResponseV2.getStatus()) != null && d.isSuccess(status)) && FormatExtensionsKt.isNotEmptyList((List) remoteResponseV2.getData())) {
                    MutableLiveData sVar = vipViewModel2.recentlyViewed;
                    if (sVar == null) {
                        b.w("recentlyViewedResponse");
                        throw null;
                    }
                    sVar.postValue(remoteResponseV2.getData());
                    return;
                }
                MutableLiveData<ArrayList<RecommendedProduct>> sVar2 = vipViewModel2.recentlyViewed;
                if (sVar2 != null) {
                    // Posting a new empty list instead of null gives observers a non-null value
                    // after every failed or empty response.
                    sVar2.postValue(new ArrayList<>());
                    return;
                } else {
                    b.w("recentlyViewedResponse");
                    throw null;
                }
        }
    }
}
