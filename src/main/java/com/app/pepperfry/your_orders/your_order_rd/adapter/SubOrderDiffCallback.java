/*
 * Diff rules for OrderItem sub-order rows: equal ids mark the same row, and that row is redrawn
 * unless equals on the old and new item holds.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.OrderItem;

import java.util.Objects;

public final class SubOrderDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderItem oldOrder = (OrderItem) oldItem;
        OrderItem newOrder = (OrderItem) newItem;
        // Objects.equals lets two null ids count as the same item instead of throwing.
        return Objects.equals(oldOrder.getId(), newOrder.getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderItem oldOrder = (OrderItem) oldItem;
        OrderItem newOrder = (OrderItem) newItem;
        return oldOrder.equals(newOrder);
    }
}
