/*
 * Handles three VipViewModel callbacks selected by variant. Variant 0 forwards a Throwable to
 * handleError, variant 1 reads a SetRecentlyViewedSuccessData response and may publish
 * isReviewSubmitted, and any other variant publishes redeemable credits. Both data branches hide
 * loading first, so loading is cleared even when nothing is posted.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.app.pepperfry.vip.models.getProductDetails.SetRecentlyViewedSuccessData;
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel;
import com.payu.custombrowser.util.d;

import io.reactivex.functions.Consumer;

public final class VipDetailsConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public VipDetailsConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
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
                RemoteResponseV2 remoteResponseV2 = (RemoteResponseV2) obj;
                b.m(vipViewModel2, "this$0");
                vipViewModel2.hideLoading();
                Status2 status;
                // Three gates must pass before posting: a non-null response, a non-null status
                // that d.isSuccess accepts, and data whose getIsSuccess b.f matches with
                // Boolean.TRUE. A successful status whose data is null posts nothing.
                if (remoteResponseV2 != null && (status = remoteResponseV2.getStatus()) != null && d.isSuccess(status)) {
                    SetRecentlyViewedSuccessData data = (SetRecentlyViewedSuccessData) remoteResponseV2.getData();
                    if (data != null ? b.f(data.getIsSuccess(), Boolean.TRUE) : false) {
                        // A new s instance is created only when isReviewSubmitted is unset, so
                        // existing observers receive this value.
                        if (vipViewModel2.isReviewSubmitted == null) {
                            vipViewModel2.isReviewSubmitted = new MutableLiveData<>();
                        }
                        MutableLiveData<Boolean> sVar2 = vipViewModel2.isReviewSubmitted;
                        // If any gate above fails, the branch returns without posting, so
                        // isReviewSubmitted keeps its last value.
                        sVar2.postValue(((SetRecentlyViewedSuccessData) remoteResponseV2.getData()).getIsSuccess());
                    }
                }
                return;
            default:
                VipViewModel vipViewModel3 = this.owner;
                RedeemableCreditsResponseModel redeemableCreditsResponseModel = (RedeemableCreditsResponseModel) obj;
                b.m(vipViewModel3, "this$0");
                vipViewModel3.hideLoading();
                // This branch receives the credits model itself, not a RemoteResponseV2, so no
                // status is checked before posting, and a null model would be posted as it is.
                MutableLiveData<RedeemableCreditsResponseModel> sVar = vipViewModel3.redeemCreditsResponse;
                if (sVar != null) {
                    sVar.postValue(redeemableCreditsResponseModel);
                    return;
                } else {
                    b.w("redeemableCredits");
                    throw null;
                }
        }
    }
}
