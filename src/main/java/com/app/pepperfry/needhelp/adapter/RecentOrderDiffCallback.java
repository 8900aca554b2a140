/*
 * Lets a list diff treat rows with equal item ids as one row, and redraw that row only when its
 * status, cancellation status or delivery message changes. A change to any other field, such as
 * price or quantity, leaves the row as drawn.
 */
package com.app.pepperfry.needhelp.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.app.pepperfry.needhelp.model.SRBOrderItem;

import java.util.Objects;

/** Recent-order rows are the same row when their item ids match. */
public final class RecentOrderDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Casts without checking, so the list may hold only SRBOrderItem. Objects.equals makes two
        // null item ids count as the same row.
        return Objects.equals(((SRBOrderItem) oldItem).getItemId(), ((SRBOrderItem) newItem).getItemId());
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        SRBOrderItem a = (SRBOrderItem) oldItem;
        SRBOrderItem b = (SRBOrderItem) newItem;
        // For example, a move from "shipped" to "delivered" with the same messages counts as
        // changed and redraws the row.
        return Objects.equals(a.getStatus(), b.getStatus())
                && Objects.equals(a.getCancellationStatus(), b.getCancellationStatus())
                && Objects.equals(a.getDeliveryMessage(), b.getDeliveryMessage());
    }
}
