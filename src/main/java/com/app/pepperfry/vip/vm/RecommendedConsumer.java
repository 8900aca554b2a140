/*
 * Posts recommended products or errors for a VipViewModel, by the kind fixed at construction. Kind
 * 0 takes RecommendedProducts, passes the loading view to j.hideLoading and posts the products to
 * getRecommendationList with no status check. Any other kind sends the Throwable to handleError.
 */
package com.app.pepperfry.vip.vm;

import androidx.appcompat.widget.j;
import androidx.lifecycle.MutableLiveData;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.kbase.KBaseViewModel;
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts;

public final class RecommendedConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final VipViewModel viewModel;

    @Override
    public final void accept(Object it) {
        switch (this.kind) {
            case 0: {
                VipViewModel this$0 = this.viewModel;
                RecommendedProducts recommendedProducts = (RecommendedProducts) it;
                b.m(this$0, "this$0");
                j.hideLoading(this$0.getLoadingView());
                MutableLiveData<RecommendedProducts> recommendationList = this$0.getRecommendationList();
                recommendationList.postValue(recommendedProducts);
                return;
            }
            default: {
                KBaseViewModel this$02 = this.viewModel;
                Throwable it1 = (Throwable) it;
                b.m(this$02, "this$0");
                // Unlike kind 0, this branch does not hide the loading view before handleError.
                b.l(it1, "it");
                this$02.handleError(it1);
                return;
            }
        }
    }

    public RecommendedConsumer(VipViewModel vipViewModel, int i) {
        this.kind = i;
        this.viewModel = vipViewModel;
    }
}
