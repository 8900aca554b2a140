/*
 * Lets one Consumer class handle two order results on OrderDetailsViewModel, chosen by kind. Kind
 * 0 treats the value as a ReturnRequestResponse, and any other kind treats it as a list of return
 * reasons.
 */
package com.app.pepperfry.your_orders.your_order_rd;

import androidx.appcompat.widget.j;

import com.app.pepperfry.your_orders.models.ReturnReason;
import com.app.pepperfry.your_orders.models.ReturnRequestResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class OrderListConsumer implements Consumer {

    public final OrderDetailsViewModel viewModel;
    public final int kind;

    public OrderListConsumer(OrderDetailsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        switch (kind) {
            case 0:
                accept((ReturnRequestResponse) it);
                break;
            default:
                // The generic element type is erased at runtime, so the list's elements are not
                // checked on the way to returnReasons.
                accept((ArrayList) it);
        }
    }

    private void accept(ReturnRequestResponse it) {
        // Because postValue can be called from a background thread, observers get both values
        // later on the main thread.
        viewModel.getLoading().postValue(Boolean.FALSE);
        viewModel.returnRequestResult.postValue(it);
    }

    private void accept(ArrayList<ReturnReason> reasons) {
        // The list path calls j.hideLoading with the loading value, where the return request path
        // posts FALSE directly.
        j.hideLoading(viewModel.getLoading());
        viewModel.getReturnReasons().postValue(reasons);
    }
}
