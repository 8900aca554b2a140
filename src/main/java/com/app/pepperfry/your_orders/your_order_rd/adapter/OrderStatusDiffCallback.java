/*
 * Tells the ListAdapter in OrderStatusAdapter how to diff tracking rows. Row identity is computed
 * from the two milestones alone, and sameness of content from the two whole models, both through
 * b.f.
 */
package com.app.pepperfry.your_orders.your_order_rd.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.your_orders.models.TrackOrderItemModel;

import org.jetbrains.annotations.NotNull;

public final class OrderStatusDiffCallback extends DiffUtil.ItemCallback<TrackOrderItemModel> {

    @Override
    public final boolean areItemsTheSame(@NotNull TrackOrderItemModel oldItem, @NotNull TrackOrderItemModel newItem) {
        ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
        ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
        // Only the milestone takes part here, so two models with equal milestones but different
        // dates or statuses count as the same row.
        return ch.qos.logback.core.pattern.util.b.f(oldItem.getMilestone(), newItem.getMilestone());
    }

    @Override
    public final boolean areContentsTheSame(@NotNull TrackOrderItemModel oldItem, @NotNull TrackOrderItemModel newItem) {
        ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
        ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
        return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
    }


}
