package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import com.app.pepperfry.kbase.KBaseViewModel;

import io.reactivex.functions.Consumer;

/**
 * Error step of a view model's call: the loading state ends and the error goes to the view
 * model's shared handler (kind 2: the payment page's order status check).
 */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final KBaseViewModel viewModel;
    public final int kind;

    public ViewModelErrorConsumer(KBaseViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoadingSource());
        viewModel.handleError(error);
    }
}
