/*
 * Card-list twin of RecentlyViewedAdapter for RecentlyViewedItemModel. ListAdapter diffs each
 * submitted list with RecentlyViewedCardDiffCallback. Each bind passes the product image to
 * getLoadImage and the item's name to setHtmlTextCompat for tvHeading. Taps on the image go
 * through a MultiClickListener built with the holder, this adapter and the item.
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
import com.app.pepperfry.checkoutNew.adapter.MultiClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.recentlyviewed.contract.RecentlyViewedInteraction;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;

public final class RecentlyViewedCardAdapter
        extends ListAdapter<RecentlyViewedItemModel, RecentlyViewedCardAdapter.RecentlyViewedCardViewHolder> {

    public final RecentlyViewedInteraction interaction;

    public RecentlyViewedCardAdapter(RecentlyViewedInteraction interaction) {
        super(new RecentlyViewedCardDiffCallback());
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    public static final class RecentlyViewedCardDiffCallback extends DiffUtil.ItemCallback<RecentlyViewedItemModel> {

        /**
         * Row identity is sku plus name. Price, image or stock changes on the same sku and name
         * keep the row in place and are left to areContentsTheSame.
         */
        @Override
        public boolean areItemsTheSame(RecentlyViewedItemModel oldItem, RecentlyViewedItemModel newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getSku(), newItem.getSku()) &&
                    ch.qos.logback.core.pattern.util.b.f(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(RecentlyViewedItemModel oldItem, RecentlyViewedItemModel newItem) {
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }
    }

    @Override
    public void onBindViewHolder(RecentlyViewedCardViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        // getItem reads from the list last submitted to ListAdapter, so position must be within
        // that list's current item count.
        RecentlyViewedItemModel item = getItem(position); // current item
        ch.qos.logback.core.pattern.util.b.l(item, "getItem(position)");
        ViewExtensionsKt.getLoadImage((AppCompatImageView) holder.itemView.findViewById(ViewIds.ivProduct),
                item.getImage(), false);
        PfTextView tvHeading = (PfTextView) holder.itemView.findViewById(ViewIds.tvHeading);
        ch.qos.logback.core.pattern.util.b.l(tvHeading, "tvHeading");
        // The heading here shows name, where RecentlyViewedAdapter shows subHeading; both pass the
        // text through setHtmlTextCompat.
        ViewExtensionsKt.setHtmlTextCompat(tvHeading, item.getName());

        // The listener is rebuilt on every bind, so it carries the item currently bound to this
        // holder; only the image view reacts to taps.
        holder.itemView.<AppCompatImageView>findViewById(ViewIds.ivProduct).setOnClickListener(
                new MultiClickListener(holder, this, item, 1));
    }

    @Override
    public RecentlyViewedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        // Inflates the same item_recently_viewed layout as RecentlyViewedAdapter, so both adapters
        // rely on it containing ivProduct and tvHeading views.
        return new RecentlyViewedCardViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_recently_viewed, false));
    }


    public final class RecentlyViewedCardViewHolder extends RecyclerView.ViewHolder {

        public RecentlyViewedCardViewHolder(View itemView) {
            super(itemView);
            ch.qos.logback.core.pattern.util.b.m(RecentlyViewedCardAdapter.this, "this$0");
        }

        /**
         * This is a compile-time constant, which is why an inner class may declare it static.
         * onCreateViewHolder does not read viewType, so every row uses one layout.
         */
        public static final int viewType = 0;
    }
}
