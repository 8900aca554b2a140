/*
 * Renders a home section whose section type is 8 as a titled block with a nested list of cards. d
 * claims such HomeSectionItem objects, and c builds a CategoryViewHolder around a fresh
 * HomeCategoryBinding. On each bind, f copies the title and hands the cards, sorted by
 * ModelOrderComparator, to a new HomeCardAdapter.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.databinding.HomeCategoryBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.HomeCardAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeCategoryDelegate extends com.hannesdorfmann.adapterdelegates4.b {

    /**
     * Passed unchanged into every HomeCardAdapter created in f.
     */
    public final HomeInteraction interaction;

    public HomeCategoryDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        HomeCategoryBinding binding = HomeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CategoryViewHolder(binding);
    }

    /**
     * Claims only a HomeSectionItem whose section type is exactly 8; a null section type or any
     * other object is declined.
     */
    @Override
    public final boolean d(Object item, List items) {
        if (item instanceof HomeSectionItem) {
            Integer sectionType = ((HomeSectionItem) item).getSectionType();
            if (sectionType != null && sectionType == 8) return true;
        }
        return false;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder holder, List payloads) {
        HomeSectionItem item1 = (HomeSectionItem) item;
        CategoryViewHolder holder1 = (CategoryViewHolder) holder;

        HomeCategoryBinding binding = holder1.binding;
        binding.tvTitle.setText(item1.getTitle());
        ArrayList cards = item1.getItems();
        // sortedWith returns a sorted copy and leaves the item's own list untouched; every card
        // must be a RankedItem, because the comparator casts both of its arguments.
        List sorted = cards == null ? null : CollectionsKt.sortedWith(cards, new ModelOrderComparator<>());
        // A null card list yields an adapter over an empty list rather than a null one.
        binding.rvItems.setAdapter(new HomeCardAdapter(this.interaction, sorted == null ? CollectionsKt.emptyList() : sorted));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final HomeCategoryBinding binding;
        public CategoryViewHolder(HomeCategoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
