/*
 * Lets one Consumer class handle both outcomes of an order action, chosen by kind. Kind 0 takes a
 * RemoteResponse, calls j.hideLoading with the loading value and posts its message. Any other kind
 * passes the value as a Throwable to handleError.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import androidx.appcompat.widget.j;

import com.app.pepperfry.kbase.networking.RemoteResponse;

import io.reactivex.functions.Consumer;

public final class OrderResultConsumer implements Consumer {
    
    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderResultConsumer(OrderDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                accept((RemoteResponse) it);
                break;
            default:
                accept((Throwable) it);
        }
    }

    private void accept(RemoteResponse<Object> response) {
        j.hideLoading(viewModel.getLoading());
        String message = response.getMessage();
        // A null message posts nothing, so message keeps its previous value.
        if (message != null) {
            viewModel.message.postValue(message);
        }
    }

    private void accept(Throwable it) {
        viewModel.handleError(it);
    }
}
