/*
 * Reports a click on an OrderGroup row to whoever handles it.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import com.app.pepperfry.your_orders.models.OrderGroup;

public interface OrderItemListener {
    void onOrderClicked(OrderGroup orderGroup);
}
