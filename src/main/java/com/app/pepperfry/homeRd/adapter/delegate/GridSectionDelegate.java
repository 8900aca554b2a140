/*
 * Shows home sections of item type 3, 4 or 6 as a title above a nested RecyclerView filled by a
 * MostWantedAdapter. d selects those items. c inflates ItemGridBinding into a
 * GridSectionViewHolder. f picks the layout manager and sorts the ranked entries by rank with
 * ItemOrderComparator. It then drops entries that have no items and hands the rest, plus the item
 * type, to the adapter. Type 6 becomes a vertical LinearLayoutManager list and types 3 and 4 a
 * two-column grid.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemGridBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.MostWantedAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.homeRd.models.RankedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GridSectionDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    /**
     * Passed to each MostWantedAdapter built in f.
     */
    public final HomeInteraction interaction;

    public GridSectionDelegate(HomeInteraction interaction) {
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        return new GridSectionViewHolder(ItemGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final boolean d(Object item, List items) {
        HomeSectionModel item2 = (HomeSectionModel) item;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        boolean result = false;
        // The instanceof test is ANDed with the whole OR group, so the casts inside run only for
        // HomeSectionItem values. Each null check comes before its comparison, so a null item type
        // never matches.
        if ((item2 instanceof HomeSectionItem) && (((HomeSectionItem)item2).getItemType() != null && ((HomeSectionItem)item2).getItemType() == 3 || ((HomeSectionItem)item2).getItemType() != null && ((HomeSectionItem)item2).getItemType() == 4 || ((HomeSectionItem)item2).getItemType() != null && ((HomeSectionItem)item2).getItemType() == 6)) {
            result = true;
        }
        return result;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeSectionItem item2 = (HomeSectionItem) item;
        GridSectionViewHolder holder2 = (GridSectionViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
        ItemGridBinding binding = holder2.binding;
        ((PfTextView) binding.title).setText(item2.getTitle());
        // A new layout manager is set on every bind. This lets a recycled holder switch between
        // the list and grid forms when the next item has a different type.
        if (item2.getItemType() != null && item2.getItemType() == 6) {
            ((RecyclerView) holder2.binding.recyclerView).setLayoutManager(new LinearLayoutManager(((ConstraintLayout) binding.root).getContext()));
        } else {
            ((RecyclerView) holder2.binding.recyclerView).setLayoutManager(new GridLayoutManager(((ConstraintLayout) binding.root).getContext(), 2));
        }
        RecyclerView recyclerView = (RecyclerView) holder2.binding.recyclerView;
        HomeInteraction interaction = this.interaction;
        ArrayList ranked = item2.getRankedItems();
        List sorted;
        if (ranked == null) {
            sorted = null;
        } else {
            // sortedWith returns a new sorted list and leaves the item's own ArrayList in its
            // order. Filtering runs after sorting, so survivors keep rank order. Example: ranks 3,
            // 1, 2, where rank 1 has no items, reach the adapter as 2 then 3.
            Iterable iterable = kotlin.collections.CollectionsKt.sortedWith(ranked, new ItemOrderComparator<>());
            ArrayList withItems = new ArrayList<>();
            for (Object element : iterable) {
                // only entries that have at least one item are shown
                Collection elementItems = ((RankedItem) element).getItems();
                // Entries whose items are null or empty are skipped.
                if (elementItems != null && !elementItems.isEmpty()) {
                    withItems.add(element);
                }
            }
            sorted = withItems;
        }
        // Null ranked items give the adapter an empty list instead of null.
        List data = sorted == null ? kotlin.collections.CollectionsKt.emptyList() : sorted;
        Integer itemType = item2.getItemType();
        // A null item type is passed to the adapter as 0.
        recyclerView.setAdapter(new MostWantedAdapter(interaction, data, itemType != null ? itemType : 0));
    }

    /**
     * Holds only the inflated binding. All per-item setup happens in f, so no state carries over
     * between binds.
     */
    public final class GridSectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemGridBinding binding;

        public GridSectionViewHolder(ItemGridBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
