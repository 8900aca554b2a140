/*
 * Success side of a recommendation request: hides the loader, then publishes the answer's
 * recommendation widgets to recommendedProducts, ignoring any payload of another type.
 */
package com.app.pepperfry.vip.vm;

import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts;

import io.reactivex.functions.Consumer;

/**
 * Publishes the recommendation widgets of the answer to recommendedProducts.
 */
public final class RecommendationResultConsumer implements Consumer<Object> {
    public final VipViewModel viewModel;
    public final int kind;

    public RecommendationResultConsumer(VipViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        viewModel.hideLoading();
        // Both a RemoteResponseV2 envelope and a bare payload are accepted; the envelope is
        // unwrapped to its data first.
        Object data = response instanceof RemoteResponseV2 ? ((RemoteResponseV2) response).getData() : response;
        if (data instanceof RecommendedProducts) {
            viewModel.recommendedProductsData.setValue((RecommendedProducts) data);
        }
    }
}
