/*
 * MvpView that switches between an empty state and the orders list.
 */
package com.app.pepperfry.your_orders.views;

import com.app.pepperfry.common.mvp.MvpView;

public interface OrderActionsView extends MvpView {

    void showEmptyState();

    void showOrders();

}
