/*
 * Shows FrequentItemModel cards in a RecyclerView through ListAdapter, so each newly submitted
 * list is diffed by RecentlyViewedDiffCallback instead of redrawing every row. Each bind hands the
 * item's image to getLoadImage for ivProduct and its subHeading to setHtmlTextCompat for
 * tvHeading. A RecentlyViewedClickListener on the image forwards taps to the interaction together
 * with the row's live position.
 */
package com.app.pepperfry.recentlyviewed.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedInteraction;
import com.app.pepperfry.recentlyviewed.model.FrequentItemModel;

/**
 * @see R.layout.item_recently_viewed
 */
public final class RecentlyViewedAdapter
        extends ListAdapter<FrequentItemModel, RecentlyViewedAdapter.RecentlyViewedViewHolder> {

    /**
     * Receives item taps; RecentlyViewedClickListener reads it from this adapter at click time,
     * not at bind time.
     */
    public final RecentlyViewedInteraction interaction;

    public RecentlyViewedAdapter(RecentlyViewedInteraction interaction) {
        super(new RecentlyViewedDiffCallback());
        this.interaction = interaction;
    }

    /**
     * Two items count as the same row when both subHeading and image pass b.f. url is not part of
     * identity, so a card whose url alone changes keeps its row and is then checked by
     * areContentsTheSame.
     */
    public static final class RecentlyViewedDiffCallback extends DiffUtil.ItemCallback<FrequentItemModel> {

        @Override
        public boolean areItemsTheSame(FrequentItemModel oldItem, FrequentItemModel newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getSubHeading(), newItem.getSubHeading())
                    && ch.qos.logback.core.pattern.util.b.f(oldItem.getImage(), newItem.getImage());
        }

        @Override
        public boolean areContentsTheSame(FrequentItemModel oldItem, FrequentItemModel newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }
    }

    @Override
    public void onBindViewHolder(RecentlyViewedViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        FrequentItemModel item = getItem(position); // current item
        ch.qos.logback.core.pattern.util.b.l(item, "getItem(position)");
        ViewExtensionsKt.getLoadImage((AppCompatImageView) holder.itemView.findViewById(ViewIds.ivProduct),
                item.getImage(), false);
        PfTextView tvHeading = (PfTextView) holder.itemView.findViewById(ViewIds.tvHeading);
        ch.qos.logback.core.pattern.util.b.l(tvHeading, "tvHeading");
        ViewExtensionsKt.setHtmlTextCompat(tvHeading, item.getSubHeading());

        // The listener goes on the image view only, so taps elsewhere in the row are not handled
        // here. A new listener is made on every bind, so it carries the item now shown in this
        // holder.
        holder.itemView.<AppCompatImageView>findViewById(ViewIds.ivProduct).
                setOnClickListener(new RecentlyViewedClickListener(holder, this, item));
    }

    @Override
    public RecentlyViewedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // Uses the same layout as RecentlyViewedCardAdapter; the viewType argument is ignored
        // because every row looks alike.
        return new RecentlyViewedViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_recently_viewed, false));
    }


    public final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder {
        public RecentlyViewedViewHolder(View itemView) {
            super(itemView);
            ch.qos.logback.core.pattern.util.b.m(RecentlyViewedAdapter.this, "this$0");
        }
    }
}
