package com.app.pepperfry.productactions;

import androidx.lifecycle.s;

import io.reactivex.functions.Consumer;

/**
 * Error handler for a wishlist removal. It sets the removal result to false and also passes on the
 * throwable.
 */
public final class WishlistRemoveErrorConsumer implements Consumer {
    public final s removeResultLiveData;
    public final ProductActionsViewModel viewModel;
    public final s errorLiveData;

    public WishlistRemoveErrorConsumer(s removeResultLiveData, ProductActionsViewModel viewModel, s errorLiveData) {
        this.removeResultLiveData = removeResultLiveData;
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void accept(Object obj) {
        s removeResultLiveData = this.removeResultLiveData;
        s errorLiveData = this.errorLiveData;
        Throwable error = (Throwable) obj;
        // The result holder gets FALSE before the error holder gets the throwable. The store's
        // wishlist ids are left untouched on failure.
        removeResultLiveData.j(Boolean.FALSE);
        errorLiveData.j(error);
    }
}
