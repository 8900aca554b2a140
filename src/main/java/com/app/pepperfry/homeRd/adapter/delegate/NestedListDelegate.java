/*
 * Shows home sections of item type 5 as a title above a nested RecyclerView driven by
 * HomeFeatureAdapter. d selects those items, and c inflates HomeCategoryBinding into a
 * NestedListViewHolder. f sets the title and gives the adapter the ranked items sorted with
 * ItemRankComparator. Unlike GridSectionDelegate, entries whose items are null or empty are kept
 * here.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.HomeCategoryBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.HomeFeatureAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;

import java.util.ArrayList;
import java.util.List;

public final class NestedListDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HomeInteraction interaction;

    public NestedListDelegate(HomeInteraction interaction) {
        ch.qos.logback.core.pattern.util.b.m(interaction, "interaction");
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        return new NestedListViewHolder(HomeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final boolean d(Object item, List items) {
        HomeSectionModel item2 = (HomeSectionModel) item;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(items, "items");
        // The instanceof test guards the casts and the null check guards the comparison. Other
        // models and a null item type therefore both give false.
        return item2 instanceof HomeSectionItem && ((HomeSectionItem)item2).getItemType() != null && ((HomeSectionItem)item2).getItemType() == 5;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeSectionItem item2 = (HomeSectionItem) item;
        NestedListViewHolder holder2 = (NestedListViewHolder) holder;
        ch.qos.logback.core.pattern.util.b.m(item2, "item");
        ch.qos.logback.core.pattern.util.b.m(holder2, "holder");
        ch.qos.logback.core.pattern.util.b.m(payloads, "payloads");
        HomeCategoryBinding binding = holder2.binding;
        ((PfTextView) binding.title).setText(item2.getTitle());
        // Null ranked items become an empty list. Otherwise sortedWith returns a new sorted copy,
        // so ranks 2, 1, 3 reach the adapter as 1, 2, 3 and the item's own list keeps its order.
        ArrayList ranked = item2.getRankedItems();
        ((RecyclerView) binding.recyclerView).setAdapter(new HomeFeatureAdapter(this.interaction,
                ranked == null ? kotlin.collections.CollectionsKt.emptyList() : kotlin.collections.CollectionsKt.sortedWith(ranked, new ItemRankComparator<>())));
    }

    public final class NestedListViewHolder extends RecyclerView.ViewHolder {
        public final HomeCategoryBinding binding;

        public NestedListViewHolder(HomeCategoryBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
