/*
 * Lists recently viewed products, one image and name per row, and diffs submitted lists through
 * RecentlyViewedDiffCallback. Tapping a row sends a product-click analytics event tagged with
 * screenName and the row position. It then passes the item's link to the OnTextSubmitListener
 * given at construction. Row views are looked up by id on every bind rather than held in a binding
 * object.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedItemModel;
import com.app.pepperfry.vip.fragment.OnTextSubmitListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RecentlyViewedAdapter extends ListAdapter<RecentlyViewedItemModel, RecentlyViewedAdapter.RecentlyViewedViewHolder> {

    /**
     * Copied into each click's SegmentData, so it must be set before rows can be tapped.
     */
    public String screenName = "";
    public final OnTextSubmitListener interaction;

    public RecentlyViewedAdapter(OnTextSubmitListener interaction) {
        super(new RecentlyViewedDiffCallback());
        this.interaction = interaction;
    }

    @NonNull
    @Override
    public RecentlyViewedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewExtensionsKt.inflateView(parent, R.layout.item_recently_viewed_home, false);
        return new RecentlyViewedViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecentlyViewedAdapter.RecentlyViewedViewHolder holder, int position) {
        RecentlyViewedItemModel currentItem = getItem(position);

        View itemView = holder.itemView;
        // The cast assumes the view with this id in the row layout is a RatioImageView.
        ViewExtensionsKt.loadImage((RatioImageView) itemView.findViewById(ViewIds.ivRecentlyViewed), currentItem.getImage(), false);

        PfTextView tvRecentlyViewed = itemView.findViewById(ViewIds.tvRecentlyViewed);
        ViewExtensionsKt.setTextIfNotEmpty(tvRecentlyViewed, currentItem.getName());
    }


    /**
     * Registers itself as the row's click listener once, at creation. The same listener then
     * serves every item the holder is rebound to, so the item is looked up by position at click
     * time.
     */
    public final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecentlyViewedViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(RecentlyViewedViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has been removed, or is waiting for layout, reports NO_POSITION, and
            // getItem would fail with that value.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION)
                // Check to prevent the NO_POSITION error
                return;
            RecentlyViewedItemModel item = getItem(getBindingAdapterPosition());

            // The analytics map holds one entry, the entity id as a string mapped to 1, and the
            // event carries the current position.
            ProductAnalyticsSender.sendProductAnalytics(MapsKt.hashMapOf(new Pair<>(String.valueOf(item.getEntityId()), 1)),
                    new SegmentData(screenName, SegmentEvent.PRODUCT_CLICKED, getBindingAdapterPosition(), null, null, null, null, null, null, null, false, 2147483640),
                    null, null);

            // Runs after the analytics call and hands over the tapped item's link.
            interaction.onSelect(getItem(getBindingAdapterPosition()).getLink());
        }
    }
}
