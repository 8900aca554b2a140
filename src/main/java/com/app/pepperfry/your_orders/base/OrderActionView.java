package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.common.mvp.MvpView;
import com.app.pepperfry.your_orders.models.OrderGroup;

/** A screen acting on an order (cancel, return) that needs the refund mode the user picked. */
public interface OrderActionView extends MvpView {
    void onRefundModeSelected(OrderGroup refundMode);
}
