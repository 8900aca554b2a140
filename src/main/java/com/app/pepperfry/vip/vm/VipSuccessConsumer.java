/*
 * Success side of an add-to-cart request: hides the loader first, so it goes away even when
 * nothing is published.
 */
package com.app.pepperfry.vip.vm;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.addToCart.AddToCartResponse;

import io.reactivex.functions.Consumer;

/**
 * Publishes an add-to-cart answer to addToCartResponse once the loader is hidden.
 */
public final class VipSuccessConsumer implements Consumer<Object> {
    public final VipViewModel viewModel;
    public final int kind;

    public VipSuccessConsumer(VipViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        viewModel.hideLoading();
        Object data = response instanceof RemoteResponseV2 ? ((RemoteResponseV2) response).getData() : response;
        // Publishes only when the unwrapped payload is an AddToCartResponse and the live data
        // exists; null data or another type leaves addToCartResponse untouched.
        if (data instanceof AddToCartResponse && viewModel.addToCartResponse != null) {
            viewModel.addToCartResponse.setValue((AddToCartResponse) data);
        }
    }
}
