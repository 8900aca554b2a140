/*
 * Compares OrderItem2 entries when a new order list is diffed: two entries are the same row when
 * their ids match, and that row counts as unchanged only when equals on the two objects holds.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.OrderItem2;

import java.util.Objects;

public final class OrderDiffCallback2 extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        OrderItem2 oldOrder = (OrderItem2) oldItem;
        OrderItem2 newOrder = (OrderItem2) newItem;
        // Objects.equals makes two null ids match instead of throwing.
        return Objects.equals(oldOrder.getId(), newOrder.getId());
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        OrderItem2 oldOrder = (OrderItem2) oldItem;
        OrderItem2 newOrder = (OrderItem2) newItem;
        return oldOrder.equals(newOrder);
    }
}
