/*
 * Forwards a failed request's Throwable to the caller's error LiveData with postValue, leaving the
 * store and any result holder untouched.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class WishlistErrorConsumer implements Consumer {
    public final ProductActionsViewModel viewModel;
    public final MutableLiveData errorLiveData;

    public WishlistErrorConsumer(ProductActionsViewModel viewModel, MutableLiveData errorLiveData) {
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void accept(Object obj) {
        MutableLiveData errorLiveData = this.errorLiveData;
        Throwable error = (Throwable) obj;
        errorLiveData.postValue(error);
    }
}
