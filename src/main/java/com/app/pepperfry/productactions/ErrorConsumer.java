package com.app.pepperfry.productactions;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

/**
 * Error handler of a product action made straight on the repository: it posts the throwable to
 * the error holder.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ProductActionsRepository repository;
    public final MutableLiveData errorLiveData;

    public ErrorConsumer(ProductActionsRepository repository, MutableLiveData errorLiveData) {
        this.repository = repository;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public final void accept(Throwable error) {
        errorLiveData.postValue(error);
    }
}
