/*
 * Top level of an order-tracking milestone list. Each row shows a status title, a separator whose
 * visibility comes from the item, and a nested list of dates. Binding a row creates a
 * MilestoneDatesAdapter for that milestone's dates, and that adapter creates a
 * MilestoneDetailsAdapter for each date, giving three levels of nested RecyclerViews. Diffing
 * matches rows by title and compares contents by hash code.
 */
package com.app.pepperfry.trackyourorder.milestone.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.trackyourorder.milestone.models.Milestone;
import com.app.pepperfry.trackyourorder.milestone.models.MilestoneDates;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MilestoneStatusAdapter extends ListAdapter<Milestone, MilestoneStatusAdapter.StatusViewHolder> {

    public final class StatusViewHolder extends RecyclerView.ViewHolder {

        public StatusViewHolder(View view) {
            super(view);
        }
    }

    public MilestoneStatusAdapter() { super(new StatusDiffCallback()); }

    @Override
    public MilestoneStatusAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.trackorder_milestone_status_item, false));
    }

    @Override
    public void onBindViewHolder(MilestoneStatusAdapter.StatusViewHolder holder, int position) {
        Milestone milestone = getItem(position);
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneStatus)).setText(milestone.title);
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneStatus)).setTextColor(milestone.textColor);
        // The separator's visibility is passed straight through, so the item's value has to be one
        // of View.VISIBLE, INVISIBLE or GONE.
        holder.itemView.findViewById(ViewIds.vMilestoneSeparator).setVisibility(milestone.separatorVisibility);
        // This colour choice is applied after milestone.textColor and replaces it: the row at
        // adapter position 0 shows colorPrimary_end, and every other row shows bg_stroke_color.
        if(holder.getBindingAdapterPosition() == 0) {
            ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneStatus)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary_end));
          } else {
            ((PfTextView) holder.itemView.findViewById(ViewIds.tvMilestoneStatus)).setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bg_stroke_color));
        }
        ArrayList<MilestoneDates> milestoneDates = milestone.getMilestoneDates();
        // When the dates are null, the inner list's adapter is cleared so a recycled holder shows
        // no dates from its previous binding.
        if (milestoneDates != null) {
            // Each bind with non-null dates builds a new adapter, so a recycled holder does not
            // keep the adapter or list of the milestone it showed before.
            MilestoneDatesAdapter milestoneDatesAdapter = new MilestoneDatesAdapter();
            milestoneDatesAdapter.submitList(CollectionsKt.toMutableList(milestoneDates));
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDates)).setHasFixedSize(true);
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDates)).setAdapter(milestoneDatesAdapter);
        } else {
            ((RecyclerView) holder.itemView.findViewById(ViewIds.rvItemMilestoneDates)).setAdapter(null);
        }
    }

    public static final class StatusDiffCallback extends DiffUtil.ItemCallback<Milestone> {
        @Override
        public boolean areItemsTheSame(Milestone oldItem, Milestone newItem) {
            return Objects.equals(oldItem.title, newItem.title);
        }

        @Override
        public boolean areContentsTheSame(Milestone oldItem, Milestone newItem) {
            // Contents count as unchanged when the hash codes match. A different hash for a
            // milestone with the same title makes ListAdapter rebind that row in place.
            return oldItem.hashCode() == newItem.hashCode();
        }
    }

}
