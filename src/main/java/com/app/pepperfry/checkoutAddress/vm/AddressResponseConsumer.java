/*
 * Handles a RemoteResponse for CheckoutAddressViewModel: it hands the loading source to
 * j.hideLoading, then sends the payload to dataObservableLiveData or the message to
 * messageLiveData, depending on the status code.
 */
package com.app.pepperfry.checkoutAddress.vm;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.util.PfStore;

import io.reactivex.functions.Consumer;

public final class AddressResponseConsumer implements Consumer {
    public final CheckoutAddressViewModel viewModel;
    public final boolean flag;

    public AddressResponseConsumer(CheckoutAddressViewModel viewModel, boolean flag) {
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
        } else {
            // Only a non-200 response writes the flag into PfStore's cacheFlag, as 1 or 0. For
            // example, flag true with code 500 stores 1 and posts the message, while code 200
            // leaves cacheFlag untouched.
            PfStore.getInstance().cacheFlag = flag ? 1 : 0;
            addressViewModel.messageLiveData.postValue(response.getMessage());
        }
    }
}
