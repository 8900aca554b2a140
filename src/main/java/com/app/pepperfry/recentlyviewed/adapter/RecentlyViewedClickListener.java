/*
 * Forwards a tap on a recently viewed image to the adapter's interaction, pairing the item
 * captured at bind time with the holder's current binding position.
 */
package com.app.pepperfry.recentlyviewed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.recentlyviewed.model.FrequentItemModel;

public final class RecentlyViewedClickListener implements View.OnClickListener {
    public final RecentlyViewedAdapter.RecentlyViewedViewHolder holder;
    public final RecentlyViewedAdapter adapter;
    public final FrequentItemModel item;

    public RecentlyViewedClickListener(RecentlyViewedAdapter.RecentlyViewedViewHolder holder,
                                       RecentlyViewedAdapter adapter,
                                       FrequentItemModel item){
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder viewHolder = holder;
        ch.qos.logback.core.pattern.util.b.m(viewHolder, "this$0");
        RecentlyViewedAdapter clickedAdapter = adapter;
        ch.qos.logback.core.pattern.util.b.m(clickedAdapter, "this$1");
        FrequentItemModel clickedItem = item;
        ch.qos.logback.core.pattern.util.b.m(clickedItem, "$item");

        // -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound, for example
        // when its item was removed and layout has not run yet. Such taps are dropped so a stale
        // position never reaches onItemClicked.
        if (viewHolder.getBindingAdapterPosition() != -1) {
            clickedAdapter.interaction.onItemClicked(clickedItem, viewHolder.getBindingAdapterPosition());
        }
    }
}
