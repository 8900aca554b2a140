/*
 * Routes a response the same way as AddressResponseConsumer, except that the flag is stored in
 * PfStore only when the RemoteResponse code is exactly 200; any other code just posts the message
 * to messageLiveData.
 */
package com.app.pepperfry.checkoutAddress.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.util.PfStore;

import io.reactivex.functions.Consumer;

public final class AddressResponseFlagConsumer implements Consumer {
    public final CheckoutAddressViewModel viewModel;
    public final boolean flag;

    public AddressResponseFlagConsumer(CheckoutAddressViewModel viewModel, boolean flag) {
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CheckoutAddressViewModel addressViewModel = this.viewModel;
        boolean flag = this.flag;
        RemoteResponse response = (RemoteResponse) obj;
        ch.qos.logback.core.pattern.util.b.m(addressViewModel, "this$0");
        androidx.appcompat.widget.j.hideLoading(addressViewModel.getLoadingSource());
        if (response.getCode() == 200) {
            ((MutableLiveData) addressViewModel.dataObservableLiveData).postValue(response.getData());
            // Runs after the data post. For example, flag false with code 200 sets cacheFlag to 0,
            // while code 201 counts as a failure and leaves cacheFlag unchanged.
            PfStore.getInstance().cacheFlag = flag ? 1 : 0;
        } else {
            addressViewModel.messageLiveData.postValue(response.getMessage());
        }
    }
}
