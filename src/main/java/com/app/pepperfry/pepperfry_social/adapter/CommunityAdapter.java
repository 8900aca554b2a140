/*
 * Shows a list of community sections, each with an image, a title and a nested list of text
 * points. ListAdapter diffs each submitted list with CommunityDiffCallback, and every bind builds
 * a fresh CommunityPointsAdapter for the row's inner RecyclerView from the section's point
 * strings.
 */
package com.app.pepperfry.pepperfry_social.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.pepperfry_social.model.CommunityItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityAdapter extends ListAdapter<CommunityItem, CommunityAdapter.CommunityViewHolder> {

    /** Holder **/
    public final class CommunityViewHolder extends RecyclerView.ViewHolder {
        public CommunityViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** DiffUtils **/
    public static final class CommunityDiffCallback extends DiffUtil.ItemCallback<CommunityItem> {
        @Override
        public boolean areContentsTheSame(CommunityItem oldItem, CommunityItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Sections are matched by title alone, with null titles matching each other; two sections
         * with the same title but a different image count as one item whose contents changed, so
         * that row is rebound in place rather than removed and inserted.
         */
        @Override
        public boolean areItemsTheSame(CommunityItem oldItem, CommunityItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    public CommunityAdapter() {
        super(new CommunityDiffCallback());
    }

    @Override
    public void onBindViewHolder(CommunityViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final CommunityItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item,"getItem(position)");

        final View view = holder.itemView;

        // image
        ImageView ivCommunity = view.findViewById(ViewIds.ivCommunity);
        ViewExtensionsKt.loadImage(ivCommunity, item.getImageUrl(), false);
        // title
        PfTextView tvHeadTitle = view.findViewById(ViewIds.tvHeadTitle);
        tvHeadTitle.setText(item.getTitle());

        // recyclerview points
        final ListAdapter<String, CommunityPointsAdapter.PointsViewHolder> adapter = new CommunityPointsAdapter();
        final List<String> newList = item.getItems();
        // A section with no points list leaves the new adapter empty, and it still replaces any
        // old adapter on the reused row below.
        if (newList != null) {
            // Submits a new mutable copy of the item's list, so the inner adapter holds its own
            // list rather than the item's.
            adapter.submitList(CollectionsKt.toMutableList(newList));
        }

        // binding
        RecyclerView rvCommunityContents = view.findViewById(ViewIds.rvCommunityContents);
        rvCommunityContents.setAdapter(adapter);
    }

    @Override
    public CommunityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_content, viewGroup, false);
        return new CommunityViewHolder(view);
    }
}
