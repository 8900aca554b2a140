/*
 * One click listener class serves two unrelated views, and kind decides which. When kind is 0, it
 * asks the order-status fragment to place the order again. Any other kind shows an order item's
 * message on an order bottom sheet. The runtime types of target and payload depend on kind, so a
 * mismatched pair fails with a ClassCastException inside onClick.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.checkoutNew.orderstatus.model.RetryOrderResponseModel;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;

public final class OrderStatusClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Before the request, a buy-now order is marked in preferences. The fragment's view model is
     * then asked for the retry response, and the fragment observes it with a
     * PlaceOrderAgainTracker built from the same order and fragment.
     */
    private void placeOrderAgain(OrderStatusResponse order, OrderStatusFragment2 orderStatusFragment2) {
        if (order.isBuyNow()) {
            PreferenceUtils.putBoolean("is_back_from_buy_now", true);
        }
        LiveData<RetryOrderResponseModel> responseModelLiveData = orderStatusFragment2.getViewModel9().fetchOrderStatus(order.getOrderId(), order.isBuyNow());
        PlaceOrderAgainTracker observer = new PlaceOrderAgainTracker(order, orderStatusFragment2);
        orderStatusFragment2.observe(responseModelLiveData, observer);
    }

    public OrderStatusClickListener(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                placeOrderAgain((OrderStatusResponse) target, (OrderStatusFragment2) payload);
                return;
            default:
                OrderRdBottomSheet orderRdBottomSheet = (OrderRdBottomSheet) target;
                OrderItem orderItem = (OrderItem) payload;
                ch.qos.logback.core.pattern.util.b.m(orderRdBottomSheet, "this$0");
                ch.qos.logback.core.pattern.util.b.m(orderItem, "$item");
                orderRdBottomSheet.showErrorMessage(orderItem.getMessage());
                return;
        }
    }
}
