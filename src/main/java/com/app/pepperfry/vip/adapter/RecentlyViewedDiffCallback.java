/*
 * Tells ListAdapter how to diff recently viewed items. Passing the two product ids to b.f decides
 * whether two entries are the same item, and passing the whole models to b.f decides whether that
 * item's row must be rebound.
 */
package com.app.pepperfry.vip.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;

public final class RecentlyViewedDiffCallback extends DiffUtil.ItemCallback<RecentlyViewedItemModel> {

    @Override
    public boolean areItemsTheSame(@NonNull RecentlyViewedItemModel oldItem, @NonNull RecentlyViewedItemModel newItem) {
        return b.f(oldItem.getProductId(), newItem.getProductId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull RecentlyViewedItemModel oldItem, @NonNull RecentlyViewedItemModel newItem) {
        return b.f(oldItem, newItem);
    }
}
