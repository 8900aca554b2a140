/*
 * Carries several unrelated callbacks behind the Rx Consumer and a_2.e interfaces, and each entry
 * point casts receiver and argument to its own types. accept branches on kind: 0 reloads checkout
 * addresses after a retrofit response, and any other value publishes the lowest EMI amount for
 * VipViewModel. e opens an order status redirect URL through OrderStatusFragment2. An instance
 * works only through the entry point whose casts match the objects it was built with.
 */
package com.app.pepperfry.checkoutAddress.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.ui.OrderStatusFragment2;
import com.app.pepperfry.vip.models.lowestEmi.LowestEmiModel;
import com.app.pepperfry.vip.vm.VipViewModel;

import io.reactivex.functions.Consumer;
import retrofit2.z;

public final class DelegatingCallback implements Consumer, com.fueled.snippety.core.a_2.e {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * kind selects the accept branch. receiver and argument must match the casts of whichever
     * method will be called, or that method throws a ClassCastException.
     */
    public DelegatingCallback(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CheckoutAddressViewModel addressViewModel = (CheckoutAddressViewModel) this.receiver;
                String type = (String) this.argument;
                z it = (z) obj;
                ch.qos.logback.core.pattern.util.b.m(addressViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(type, "$type");
                androidx.appcompat.widget.j.hideLoading(addressViewModel.getLoadingSource());
                // The incoming response it is not read; the reload uses the view model's
                // currentFlow together with the captured type string.
                addressViewModel.loadAddressesForFlow(addressViewModel.currentFlow, type);
                return;
            default:
                VipViewModel vipViewModel = (VipViewModel) this.receiver;
                String price = (String) this.argument;
                RemoteResponseV2 response = (RemoteResponseV2) obj;
                ch.qos.logback.core.pattern.util.b.m(vipViewModel, "this$0");
                ch.qos.logback.core.pattern.util.b.m(price, "$price");
                // lastIndex is set to price before the status is checked, so it is recorded even
                // when the EMI lookup fails.
                vipViewModel.lastIndex = price;
                if (com.payu.custombrowser.util.d.isSuccess(response.getStatus())) {
                    LowestEmiModel emiModel = (LowestEmiModel) response.getData();
                    // Both a success status and a non-empty standard minimum EMI are needed to
                    // post the value; otherwise control falls through and posts an empty string.
                    if (FormatExtensionsKt.isNotEmptyString(emiModel == null ? null : emiModel.getStandardMinimumAmountEmi())) {
                        MutableLiveData<String> emiLiveData = vipViewModel.assemblyMessage;
                        if (emiLiveData == null) {
                            // A null assemblyMessage leads to b.w being called with the getter
                            // name, and then throw null raises a NullPointerException.
                            ch.qos.logback.core.pattern.util.b.w("getObtLowestEmi");
                            throw null;
                        }
                        LowestEmiModel lowestEmiModel = (LowestEmiModel) response.getData();
                        emiLiveData.postValue(lowestEmiModel != null ? lowestEmiModel.getStandardMinimumAmountEmi() : null);
                        return;
                    }
                }
                MutableLiveData<String> fallbackEmiLiveData = vipViewModel.assemblyMessage;
                if (fallbackEmiLiveData != null) {
                    fallbackEmiLiveData.postValue("");
                    return;
                } else {
                    ch.qos.logback.core.pattern.util.b.w("getObtLowestEmi");
                    throw null;
                }
        }
    }

    @Override // com.fueled.snippety.core.a_2.e
    public final void e() {
        OrderStatusResponse orderStatus = (OrderStatusResponse) this.receiver;
        OrderStatusFragment2 fragment = (OrderStatusFragment2) this.argument;
        int i = OrderStatusFragment2.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(orderStatus, "$this_apply");
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        String redirectUrl = orderStatus.getRedirectUrl();
        // A null redirect URL does nothing, so the fragment stays where it is.
        if (redirectUrl != null) {
            fragment.openUrlDefault(redirectUrl);
        }
    }
}
