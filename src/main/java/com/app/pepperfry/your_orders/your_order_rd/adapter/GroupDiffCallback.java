/*
 * Tells a DiffUtil-based list how to compare OrderGroup rows: same row by id, same content by
 * equals.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.OrderGroup;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDiffCallback extends DiffUtil.ItemCallback<OrderGroup> {
    @Override
    public boolean areContentsTheSame(OrderGroup orderGroup, OrderGroup orderGroup2) {
        Intrinsics.checkNotNullParameter(orderGroup, "oldItem");
        Intrinsics.checkNotNullParameter(orderGroup2, "newItem");
        // Relies on OrderGroup's equals; with identity equality, every new instance would count as
        // changed and be rebound.
        return Intrinsics.areEqual(orderGroup, orderGroup2);
    }

    @Override
    public boolean areItemsTheSame(OrderGroup orderGroup, OrderGroup orderGroup2) {
        Intrinsics.checkNotNullParameter(orderGroup, "oldItem");
        Intrinsics.checkNotNullParameter(orderGroup2, "newItem");
        // Two groups whose ids are both null count as the same row, because areEqual treats null
        // and null as equal.
        return Intrinsics.areEqual(orderGroup.getId(), orderGroup2.getId());
    }
}
