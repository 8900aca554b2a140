package com.app.pepperfry.vip.vm;

import io.reactivex.functions.Consumer;

/**
 * Error side of a product screen request: hides the loader and hands the error to the view model.
 */
public final class RecommendationErrorConsumer implements Consumer<Throwable> {
    public final VipViewModel viewModel;
    public final int kind;

    public RecommendationErrorConsumer(VipViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.hideLoading();
        viewModel.handleError(error);
    }
}
