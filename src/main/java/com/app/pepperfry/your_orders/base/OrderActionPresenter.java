package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.common.mvp.MvpView;
import com.app.pepperfry.your_orders.models.OrderGroup;

/** Keeps an order action's state for its view: refundMode is the refund mode last picked. */
public class OrderActionPresenter {
    public final MvpView view;
    public OrderGroup refundMode;

    public OrderActionPresenter(final MvpView view) {
        this.view = view;
    }
}
