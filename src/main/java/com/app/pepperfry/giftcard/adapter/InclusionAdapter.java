/*
 * Shows a list of plain strings, one text view per row, with no click handling and no listener.
 * Each string is both the identity and the contents of its row in the diff, so editing a string
 * replaces that row rather than rebinding it.
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;

import org.jetbrains.annotations.NotNull;

public final class InclusionAdapter extends ListAdapter<String, InclusionAdapter.InclusionViewHolder> {

    public InclusionAdapter() {
        // The diff callback lets submitList work out the changes instead of redrawing the whole
        // list.
        super(new InclusionDiffCallback());
    }

    @Override
    public InclusionViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent,
            int viewType
    ) {
        b.m(parent, "parent");
        // attachToRoot is false since RecyclerView attaches the row.
        return new InclusionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_inclusion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NotNull InclusionViewHolder holder,
            int position
    ) {
        b.m(holder, "holder");
        String item = getItem(position);
        b.l(item, "getItem(position)");
        ((PfTextView) holder.itemView.findViewById(ViewIds.tvInclusion)).setText(item);
    }

    /**
     * Holds no view references; onBindViewHolder looks the text view up on every bind.
     */
    public final class InclusionViewHolder extends RecyclerView.ViewHolder {

        public InclusionViewHolder(
            @NotNull View view
        ) {
            super(view);
            b.m(InclusionAdapter.this, "this$0");
        }
    }

    public static final class InclusionDiffCallback extends DiffUtil.ItemCallback<String> {
        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Because identity is the value, two equal strings in one list cannot be told apart by
            // the diff.
            return b.f(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NotNull String oldItem, @NotNull String newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }
}
