/*
 * Lists perks, each shown as an image, a title and a description. Rows are matched across list
 * updates by title and compared with equals, so ListAdapter rebinds only the perks whose data
 * changed.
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
import com.app.pepperfry.pepperfry_social.model.SocialPerk;

import kotlin.jvm.internal.Intrinsics;

public final class SocialPerkAdapter extends ListAdapter<SocialPerk, SocialPerkAdapter.PerkViewHolder> {

    /** Holder **/
    public final class PerkViewHolder extends RecyclerView.ViewHolder {
        public PerkViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** DiffUtils **/
    public static final class PerkDiffCallback extends DiffUtil.ItemCallback<SocialPerk> {
        @Override
        public boolean areContentsTheSame(SocialPerk oldItem, SocialPerk newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Matching by title means two perks sharing a title are treated as one item in diffing; if
         * a perk keeps its title but its description changes, areContentsTheSame returns false and
         * that row is rebound in place.
         */
        @Override
        public boolean areItemsTheSame(SocialPerk oldItem, SocialPerk newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }
    }

    public SocialPerkAdapter() {
        super(new PerkDiffCallback());
    }

    @Override
    public void onBindViewHolder(PerkViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final SocialPerk item = getItem(i);
        // A null perk in the submitted list throws here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(item,"getItem(position)");

        // All three views are looked up again on every bind, since the holder stores no view
        // references.
        final View view = holder.itemView;
        // image
        ImageView ivPerk = view.findViewById(ViewIds.ivPerk);
        ViewExtensionsKt.loadImage(ivPerk, item.getImageUrl(), false);
        // title
        PfTextView tvPerkTitle = view.findViewById(ViewIds.tvPerkTitle);
        tvPerkTitle.setText(item.getTitle());
        // description
        PfTextView tvPerkDescription = view.findViewById(ViewIds.tvPerkDescription);
        tvPerkDescription.setText(item.getDescription());
    }

    @Override
    public PerkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_social_perk, viewGroup, false);

        return new PerkViewHolder(view);
    }
}
