/*
 * Routes an Rx error value to OrderDetailsViewModel.handleError. The kind is stored, but both
 * switch branches do the same thing, so every value is cast to Throwable and passed on.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import io.reactivex.functions.Consumer;

public final class OrderErrorConsumer implements Consumer {

    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderErrorConsumer(OrderDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                // A value that is not a Throwable fails this cast with ClassCastException.
                accept((Throwable) it);
                break;
            default:
               accept((Throwable) it);
        }
    }

    private void accept(Throwable it) {
        viewModel.handleError(it);
    }

}
