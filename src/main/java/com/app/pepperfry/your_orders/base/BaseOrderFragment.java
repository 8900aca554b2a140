package com.app.pepperfry.your_orders.base;

import com.app.pepperfry.checkoutNew.orderstatus.model.OrderItemModel;
import com.app.pepperfry.your_orders.adapters.OrderDetailAdapter;

/** A screen of one order that opens an item of it when the item's row is tapped. */
public interface BaseOrderFragment {
    void onOrderItemClicked(OrderDetailAdapter.OrderDetail order, OrderItemModel item);
}
