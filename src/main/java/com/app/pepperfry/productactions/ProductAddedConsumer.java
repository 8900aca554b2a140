/*
 * Handles a successful wishlist-add answer for one product. It records the product id in the
 * shared PfStore, refreshes the cached count and posts the response data to the caller's LiveData.
 */
package com.app.pepperfry.productactions;

import androidx.lifecycle.MutableLiveData;

import com.app.pepperfry.productactions.models.CartActionResponse;

import io.reactivex.functions.Consumer;

public final class ProductAddedConsumer implements Consumer {
    public final ProductActionsViewModel viewModel;
    public final String productId;
    public final MutableLiveData productActionLiveData;

    public ProductAddedConsumer(ProductActionsViewModel viewModel, String productId, MutableLiveData productActionLiveData) {
        this.viewModel = viewModel;
        this.productId = productId;
        this.productActionLiveData = productActionLiveData;
    }

    @Override
    public final void accept(Object obj) {
        ProductActionsViewModel viewModel = this.viewModel;
        String productId = this.productId;
        MutableLiveData productActionLiveData = this.productActionLiveData;
        // Expects obj to be a RemoteResponse whose data is a CartActionResponse; any other type
        // throws ClassCastException inside the Rx subscriber.
        CartActionResponse cartActionResponse = (CartActionResponse) ((com.app.pepperfry.kbase.networking.RemoteResponse) obj).getData();
        viewModel.pfStore.wishlistIds.add(productId);
        // The count is recomputed from the ids rather than incremented, so it always equals the
        // collection's size after the add.
        viewModel.pfStore.wishlistCount = viewModel.pfStore.wishlistIds.size();
        // postValue works from any thread; if several values are posted before the main thread
        // runs, observers see only the last.
        productActionLiveData.postValue(cartActionResponse);
    }
}
