/*
 * Lets ListAdapter diff OrderItem lists: rows match by itemId, so two items with null ids count as
 * the same, and a matched row is rebound only when OrderItem.equals reports a change.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.OrderItem;

import java.util.Objects;

public final class OrderDiffCallback extends DiffUtil.ItemCallback<OrderItem> {

    @Override
    public boolean areItemsTheSame(OrderItem orderItem, OrderItem newOrderItem) {
        return Objects.equals(orderItem.getItemId(), newOrderItem.getItemId());
    }

    @Override
    public boolean areContentsTheSame(OrderItem oldItem, OrderItem newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
