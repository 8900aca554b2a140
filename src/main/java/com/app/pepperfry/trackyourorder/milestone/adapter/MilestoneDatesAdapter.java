/*
 * Shows a list of milestone dates. Each row binds its date text and colour and holds a nested
 * RecyclerView of that date's details. MilestoneStatusAdapter builds one instance of this adapter
 * per status row and submits that milestone's dates. Each bind here then builds a new
 * MilestoneDetailsAdapter for the row's details. Rows are matched for diffing by the date string
 * alone.
 */
package com.app.pepperfry.trackyourorder.milestone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDates;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDetails;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MilestoneDatesAdapter extends ListAdapter<MilestoneDates, MilestoneDatesAdapter.DatesViewHolder> {

    public final class DatesViewHolder extends RecyclerView.ViewHolder {

        public DatesViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The diff callback lets ListAdapter work out what changed when submitList gets a new list, so
     * only inserted, removed, moved or changed rows are dispatched.
     */
    public MilestoneDatesAdapter() { super(new DatesDiffCallback()); }

    @Override
    public MilestoneDatesAdapter.DatesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DatesViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.trackorder_milestone_dates_item, false));
    }

    @Override
    public void onBindViewHolder(MilestoneDatesAdapter.DatesViewHolder holder, int position) {
        MilestoneDates milestoneDates = getItem(position);
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneDate)).setText(milestoneDates.getMilestoneDate());
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneDate)).setTextColor(milestoneDates.textColor);
        ArrayList<MilestoneDetails> details = milestoneDates.getMilestoneDetails();
        // When the details are null, the details adapter is cleared so a recycled holder shows no
        // rows from its previous binding.
        if (details != null) {
            // A new inner adapter is made on every bind, so the inner list starts empty each time
            // and does not diff against the row's earlier details.
            MilestoneDetailsAdapter milestoneDetailsAdapter = new MilestoneDetailsAdapter();
            milestoneDetailsAdapter.submitList(CollectionsKt.toMutableList(details));
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDetails)).setHasFixedSize(true);
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDetails)).setAdapter(milestoneDetailsAdapter);
        } else {
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDetails)).setAdapter(null);
        }
    }

    public static final class DatesDiffCallback extends DiffUtil.ItemCallback<MilestoneDates> {
        @Override
        public boolean areItemsTheSame(MilestoneDates oldItem, MilestoneDates newItem) {
            // Entries with equal date strings count as the same row. For example, an entry whose
            // details changed but whose date did not keeps its place and is rebound. Two null
            // dates also match.
            return Objects.equals(oldItem.getMilestoneDate(), newItem.getMilestoneDate());
        }

        @Override
        public boolean areContentsTheSame(MilestoneDates oldItem, MilestoneDates newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }
    }

}
