/*
 * Shows the sort options as rows of text, drawing the row at selectedPosition in brown1 and every
 * other row in text_primary. Taps are handed to a ClickDispatcher with kind 3, together with this
 * adapter and the row's holder. Changing selectedPosition affects only the rows that are bound
 * afterwards.
 */
package com.app.pepperfry.filter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.filter.SortOption;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortOptionAdapter extends ListAdapter<SortOption, SortOptionAdapter.SortOptionViewHolder> {

    /**
     * Callback for a chosen sort option; this class itself does not call it.
     */
    public final Function1<SortOption, Unit> onSortSelected;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * tap.
     */
    public int selectedPosition = 0;

    public SortOptionAdapter(Function1<? super SortOption, Unit> onSortSelected) {
        super(new SortOptionDiffCallback());
        this.onSortSelected = (Function1<SortOption, Unit>) onSortSelected;
    }

    @Override
    public SortOptionViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        b.m(parent, "parent");
        return new SortOptionViewHolder(
                ViewExtensionsKt.inflateView(
                        parent,
                        R.layout.item_sort_rd,
                        false));
    }

    @Override
    public void onBindViewHolder(
            SortOptionViewHolder holder,
            int position) {
        b.m(holder, "holder");
        View itemView = holder.itemView;
        ((PfTextView) itemView.findViewById(ViewIds.tvSortOption))
                .setText(getItem(position).getSort());
        // Both branches set the color because rows are recycled, and a row last drawn as selected
        // would otherwise keep brown1.
        if (position == selectedPosition) {
            PfTextView tvSortOption = (PfTextView) itemView.findViewById(ViewIds.tvSortOption);
            b.l(tvSortOption, "tvSortOption");
            ViewExtensionsKt.setTextColorRes(tvSortOption, R.color.brown1);
        } else {
            PfTextView tvSortOption = (PfTextView) itemView.findViewById(ViewIds.tvSortOption);
            b.l(tvSortOption, "tvSortOption");
            ViewExtensionsKt.setTextColorRes(tvSortOption, R.color.text_primary);
        }
        // A new dispatcher is set on every bind, so it refers to the holder that now shows this
        // row.
        itemView.setOnClickListener(new ClickDispatcher(
                this,
                holder, 3));
    }


    public final class SortOptionViewHolder
            extends RecyclerView.ViewHolder {

        public SortOptionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Items match on their label text from getSort; contents match only when both are the same
     * enum constant.
     */
    public static final class SortOptionDiffCallback
            extends DiffUtil.ItemCallback<SortOption> {

        @Override
        public boolean areItemsTheSame(SortOption oldItem, SortOption newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem.getSort(), newItem.getSort());
        }

        @Override
        public boolean areContentsTheSame(SortOption oldItem, SortOption newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return (oldItem == newItem);
        }
    }
}
