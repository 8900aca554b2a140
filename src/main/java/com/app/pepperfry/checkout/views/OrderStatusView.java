/*
 * Declares the screen callbacks an order-status presenter can drive: order status from an
 * OrdersMainModel, summary and details from an OrderStatusResponse, and showing or hiding
 * progress.
 */
package com.app.pepperfry.checkout.views;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrdersMainModel;
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse;
import com.app.pepperfry.common.mvp.MvpView;

public interface OrderStatusView extends MvpView {

    void showOrderStatus(OrdersMainModel orderStatusResponse);

    void showOrderSummary(OrderStatusResponse response);

    void showOrderDetails(OrderStatusResponse response);

    void showProgress();

    void hideProgress();

}
