/*
 * Callbacks for user actions in the order lists; OngoingOrdersAdapter hands it to both
 * sub-adapters and itself calls onRetryPayment with the retry id and onCancelOrder with the order
 * number.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.models.OrderItem2;

public interface OrderActionListener {
    void onCancelItem(OrderItem orderItem);

    void onCancelOrder(String str);

    void onItemStatusChanged(OrderItem orderItem, boolean z);

    void onOrderItemClicked(OrderItem2 orderItem2);

    void onReplacementRequested(OrderItem orderItem, String str);

    void onReturnItem(OrderItem orderItem);

    void onRetryPayment(String str);

    void onSubOrderClicked(String str);
}
