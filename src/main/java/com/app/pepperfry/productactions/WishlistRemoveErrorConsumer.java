/*
 * Handles a failed wishlist removal. It posts false to the removal-result LiveData and then the
 * Throwable to the error LiveData, so an observer of the result sees the attempt end even if it
 * does not watch errors.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

public final class WishlistRemoveErrorConsumer implements Consumer {
    public final MutableLiveData removeResultLiveData;
    public final ProductActionsViewModel viewModel;
    public final MutableLiveData errorLiveData;

    public WishlistRemoveErrorConsumer(MutableLiveData removeResultLiveData, ProductActionsViewModel viewModel, MutableLiveData errorLiveData) {
        this.removeResultLiveData = removeResultLiveData;
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void accept(Object obj) {
        MutableLiveData removeResultLiveData = this.removeResultLiveData;
        MutableLiveData errorLiveData = this.errorLiveData;
        // The cast needs a Throwable, which is what Rx passes to an error consumer.
        Throwable error = (Throwable) obj;
        removeResultLiveData.postValue(Boolean.FALSE);
        errorLiveData.postValue(error);
    }
}
