package com.app.pepperfry.your_orders.your_order_rd;

import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.your_orders.models.MyOrderMainModel;

import io.reactivex.functions.Consumer;

/**
 * Receives a loaded orders page: kind 1 is the guest tracking result (trackedOrders), any other
 * kind the signed-in user's orders (ordersData). Loading ends either way; a page without data
 * shows the empty state.
 */
public final class OrderResultCallback implements Consumer<RemoteResponse<MyOrderMainModel>> {
    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderResultCallback(OrderDetailsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(RemoteResponse<MyOrderMainModel> response) {
        androidx.appcompat.widget.j.hideLoading(viewModel.getLoading());
        MyOrderMainModel data = response.getData();
        if (data == null) {
            viewModel.emptyState.postValue(Boolean.TRUE);
            return;
        }
        if (kind == 1) {
            viewModel.trackedOrders.postValue(data);
        } else {
            viewModel.ordersData.postValue(data);
        }
    }
}
