/*
 * Lets one Consumer class handle both outcomes of a return upload, chosen by kind. Kind 0 passes
 * the value as a Throwable to handleError. Any other kind posts FALSE to loading and the
 * OrderWrapper to uploadResult.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.your_orders.models.OrderWrapper;

import io.reactivex.functions.Consumer;

public final class OrderSummaryConsumer implements Consumer {
    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderSummaryConsumer(OrderDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                accept((Throwable) it);
                break;
            default:
                accept((OrderWrapper) it);
        }
    }

    private void accept(Throwable it) {
        viewModel.handleError(it);
    }

    private void accept(OrderWrapper wrapper) {
        // Loading is cleared directly with postValue rather than through j.hideLoading, and this
        // is safe to call from a background thread.
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.uploadResult.postValue(wrapper);
    }
}
