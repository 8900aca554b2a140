/*
 * Tells DiffUtil how to compare OrderItem2 orders for OngoingOrdersAdapter: the same order is
 * matched by id, and its content by equals.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.OrderItem2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemDiffCallback extends DiffUtil.ItemCallback<OrderItem2> {
    @Override
    public boolean areContentsTheSame(OrderItem2 orderItem2, OrderItem2 orderItem22) {
        Intrinsics.checkNotNullParameter(orderItem2, "oldItem");
        Intrinsics.checkNotNullParameter(orderItem22, "newItem");
        // A false result here makes the row rebind, which rebuilds its nested item list.
        return Intrinsics.areEqual(orderItem2, orderItem22);
    }

    @Override
    public boolean areItemsTheSame(OrderItem2 orderItem2, OrderItem2 orderItem22) {
        Intrinsics.checkNotNullParameter(orderItem2, "oldItem");
        Intrinsics.checkNotNullParameter(orderItem22, "newItem");
        // Orders whose ids are both null count as one row, because areEqual treats null and null
        // as equal.
        return Intrinsics.areEqual(orderItem2.getId(), orderItem22.getId());
    }
}
