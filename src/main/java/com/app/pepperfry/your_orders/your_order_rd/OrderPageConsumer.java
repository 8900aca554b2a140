/*
 * Lets one Consumer class serve as both the error and the success handler of an order request,
 * chosen by kind. Kind 0 passes the value as a Throwable to handleError. Any other kind calls
 * j.hideLoading with the loading value, then posts the MyOrderMainModel to trackedOrders.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import androidx.appcompat.widget.j;

import com.app.pepperfry.your_orders.models.MyOrderMainModel;

import io.reactivex.functions.Consumer;

public final class OrderPageConsumer implements Consumer {
    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderPageConsumer(OrderDetailsViewModel viewModel, int kind) {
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
                // If a value's type does not match the kind, the cast fails with
                // ClassCastException.
                accept((MyOrderMainModel) it);
        }
    }


    private void accept(Throwable it) {
        viewModel.handleError(it);
    }

    private void accept(MyOrderMainModel myOrderMainModel) {
        j.hideLoading(viewModel.getLoading());
        viewModel.trackedOrders.postValue(myOrderMainModel);
    }

}
