package com.app.pepperfry.vip.vm;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.vip.models.banner.BannerModel;
import com.app.pepperfry.vip.models.banner.ContentJSON;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * variant 0 publishes a product details list. Any other value reads a banner list and may update
 * bannerList.
 */
public final class HomeDataConsumer implements Consumer {
    // Selects which of the merged callbacks accept() runs
    public final int variant;
    public final VipViewModel owner;

    public HomeDataConsumer(VipViewModel vipViewModel, int i) {
        this.variant = i;
        this.owner = vipViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        // str starts null, so if contentJSON is null on the second read, null is posted.
        String str = null;
        switch (i) {
            case 0:
                VipViewModel vipViewModel = this.owner;
                ArrayList<ProductDetails> arrayList = (ArrayList) obj;
                b.m(vipViewModel, "this$0");
                // hideLoading runs before the null check, so loading ends even when
                // productDetailsList is unset.
                vipViewModel.hideLoading();
                MutableLiveData<ArrayList<ProductDetails>> sVar = vipViewModel.productDetailsList;
                if (sVar != null) {
                    sVar.postValue(arrayList);
                    return;
                } else {
                    b.w("getProductDetails");
                    throw null;
                }
            default:
                VipViewModel vipViewModel2 = this.owner;
                ArrayList<BannerModel> arrayList2 = (ArrayList) obj;
                b.m(vipViewModel2, "this$0");
                vipViewModel2.hideLoading();
                // When isNotEmptyList is false, nothing is published and bannerList keeps its old
                // value. Only the first banner is read.
                if (FormatExtensionsKt.isNotEmptyList(arrayList2)) {
                    ContentJSON contentJSON = arrayList2.get(0).getContentJSON();
                    // bannerList is updated only when the first banner's mobile text passes
                    // isNotEmptyString.
                    if (FormatExtensionsKt.isNotEmptyString(contentJSON == null ? null : contentJSON.getMobile())) {
                        MutableLiveData<String> sVar2 = vipViewModel2.bannerList;
                        if (sVar2 != null) {
                            // contentJSON is fetched again instead of reusing the checked value.
                            ContentJSON contentJSON2 = arrayList2.get(0).getContentJSON();
                            if (contentJSON2 != null) {
                                str = contentJSON2.getMobile();
                            }
                            sVar2.postValue(str);
                            return;
                        }
                        b.w("getBannerList");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
