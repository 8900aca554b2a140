/*
 * Handles a successful wishlist removal for one product. The response body is ignored; the id is
 * dropped from the shared PfStore, the cached count is recomputed and true is posted to the
 * caller's result LiveData.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.util.PfStore;

import io.reactivex.functions.Consumer;

public final class WishlistRemoveSuccessConsumer implements Consumer {
    public final ProductActionsViewModel viewModel;
    public final String productId;
    public final MutableLiveData removeResultLiveData;

    public WishlistRemoveSuccessConsumer(ProductActionsViewModel viewModel, String productId, MutableLiveData removeResultLiveData) {
        this.viewModel = viewModel;
        this.productId = productId;
        this.removeResultLiveData = removeResultLiveData;
    }

    @Override
    public final void accept(Object obj) {
        ProductActionsViewModel viewModel = this.viewModel;
        String productId = this.productId;
        MutableLiveData removeResultLiveData = this.removeResultLiveData;
        PfStore pfStore = viewModel.pfStore;
        // Removing an id that is not present changes nothing, and the count below still equals the
        // collection's size.
        pfStore.wishlistIds.remove(productId);
        // keep the cached wishlist count in sync with the ids
        pfStore.wishlistCount = pfStore.wishlistIds.size();
        // Posted only after the store is updated, so an observer reading the count sees the new
        // value.
        removeResultLiveData.postValue(Boolean.TRUE);
    }
}
