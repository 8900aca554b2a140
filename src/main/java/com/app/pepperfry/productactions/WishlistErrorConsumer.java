package com.app.pepperfry.productactions;

import androidx.lifecycle.s;

import io.reactivex.functions.Consumer;

/**
 * Error handler that only forwards the throwable to the error holder. Unlike the removal variant,
 * it sets no result flag.
 */
public final class WishlistErrorConsumer implements Consumer {
    public final ProductActionsViewModel viewModel;
    public final s errorLiveData;

    public WishlistErrorConsumer(ProductActionsViewModel viewModel, s errorLiveData) {
        this.viewModel = viewModel;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void accept(Object obj) {
        s errorLiveData = this.errorLiveData;
        Throwable error = (Throwable) obj;
        errorLiveData.j(error);
    }
}
