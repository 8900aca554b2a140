/*
 * Turns a fetched review list into the review summary a VipViewModel publishes. Variant 0 forwards
 * a Throwable to handleError, and any other variant hides loading and posts to reviewData.
 */
package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.vip.models.review.ProductReviewData;
import com.app.pepperfry.vip.models.review.Review;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class ReviewListConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public ReviewListConsumer(VipViewModel vipViewModel, int i) {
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
            default:
                VipViewModel vipViewModel2 = this.owner;
                // obj must be an ArrayList whose first element is a Review, since that element is
                // cast to Review below.
                ArrayList arrayList = (ArrayList) obj;
                b.m(vipViewModel2, "this$0");
                vipViewModel2.hideLoading();
                b.l(arrayList, "it");
                // Only the first Review is read, and its getData result is posted even when more
                // reviews follow. The list must be non-null for isEmpty to run.
                if (!arrayList.isEmpty()) {
                    MutableLiveData<ProductReviewData> sVar = vipViewModel2.reviewData;
                    if (sVar != null) {
                        sVar.postValue(((Review) arrayList.get(0)).getData());
                        return;
                    } else {
                        b.w("reviewData");
                        throw null;
                    }
                }
                MutableLiveData<ProductReviewData> sVar2 = vipViewModel2.reviewData;
                if (sVar2 != null) {
                    // An empty list still posts a fresh ProductReviewData, so observers receive a
                    // value instead of keeping whatever was posted before.
                    sVar2.postValue(new ProductReviewData(0, null, 3, null));
                    return;
                } else {
                    b.w("reviewData");
                    throw null;
                }
        }
    }
}
