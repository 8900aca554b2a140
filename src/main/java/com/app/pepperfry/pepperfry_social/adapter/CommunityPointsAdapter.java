/*
 * Lists plain text points for one community section, one string per row, bound into the text view
 * of the points row layout; CommunityAdapter creates one of these per bind and feeds it that
 * section's strings.
 */
package com.app.pepperfry.pepperfry_social.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityPointsAdapter extends ListAdapter<String, CommunityPointsAdapter.PointsViewHolder> {

    /** Holder **/
    public final class PointsViewHolder extends RecyclerView.ViewHolder {
        public PointsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** DiffUtils **/
    public static final class PointsDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Identity and content are both plain string equality, so equal points count as the same
         * item; a list such as ["A", "A"] still gives two rows, but changing one point's text is
         * seen as a remove plus an insert, never an in-place change.
         */
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public CommunityPointsAdapter() {
        super(new PointsDiffCallback());
    }

    @Override
    public void onBindViewHolder(PointsViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final String item = getItem(i);
        // A null string in the submitted list throws here instead of reaching setText.
        Intrinsics.checkNotNullExpressionValue(item,"getItem(position)");

        final View view = holder.itemView;
        final PfTextView tvHeadTitle = view.findViewById(ViewIds.tvHeadTitle);
        tvHeadTitle.setText(item);
    }

    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_content_points, viewGroup, false);
        return new PointsViewHolder(view);
    }
}
