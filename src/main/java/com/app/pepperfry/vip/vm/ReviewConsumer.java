/*
 * Handles review results for a VipViewModel by the kind fixed at construction. Kind 0 takes a
 * RemoteResponseV2 carrying ReviewData. On success it posts the data's image list to reviewImages,
 * and on failure it posts the status's response status to errorMessage. Any other kind takes a
 * Throwable for handleError. Both branches call hideLoading first.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.review.ReviewData;
import com.payu.custombrowser.util.d;
import java.util.ArrayList;

public final class ReviewConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                RemoteResponseV2 it1 = (RemoteResponseV2) it;
                b.m(this$0, "this$0");
                this$0.hideLoading();
                if (d.isSuccess(it1.getStatus())) {
                    ReviewData reviewData = (ReviewData) it1.getData();
                    // A success with no ReviewData posts nothing, neither images nor an error
                    // message.
                    if (reviewData != null) {
                        MutableLiveData<ArrayList<String>> sVar = this$0.reviewImages;
                        if (sVar != null) {
                            sVar.postValue(reviewData.getImages());
                            return;
                        } else {
                            // Reached only when reviewImages is null; throw null follows b.w.
                            b.w("reviewImages");
                            throw null;
                        }
                    }
                    return;
                }
                // Only a status that fails d.isSuccess reaches here, and its getResponseStatus
                // value goes to errorMessage.
                this$0.errorMessage.postValue(it1.getStatus().getResponseStatus());
                return;
            }
            default: {
                VipViewModel this$02 = this.viewModel;
                Throwable e = (Throwable) it;
                b.m(this$02, "this$0");
                this$02.hideLoading();
                b.l(e, "it");
                this$02.handleError(e);
                return;
            }
        }
    }

    public ReviewConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
