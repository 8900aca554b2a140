/*
 * Matches home section items of type 7 and shows a title above a nested list. c inflates the
 * layout through ItemGridBinding.b and wraps it in a SectionViewHolder. f sets the section name on
 * binding.c and gives binding.b a new DotdAdapter over the items sorted with PositionComparator,
 * passing on the shared HomeInteraction.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemGridBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.DotdAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.hannesdorfmann.adapterdelegates4.b;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SectionDelegate extends b {

    public final HomeInteraction interaction;

    public SectionDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        ItemGridBinding binding = ItemGridBinding.b(
                LayoutInflater.from(parent.getContext()), parent);
        return new SectionViewHolder(binding);
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        // Only type 7 matches, and a null type yields false. An argument that is not a
        // HomeSectionModel throws on the cast.
        return item instanceof HomeSectionItem
                && Objects.equals(((HomeSectionItem) item).getType(), 7);
    }

    @Override
    public final void f(Object o, RecyclerView.ViewHolder viewHolder, List payloads) {
        HomeSectionItem item = (HomeSectionItem) o;
        SectionViewHolder holder = (SectionViewHolder) viewHolder;

        ItemGridBinding binding = holder.binding;

        ((PfTextView) binding.c).setText(item.getName());
        RecyclerView rvDotd = (RecyclerView) binding.b;
        List dotdList = item.getItems();
        // Null items become an empty list. sortedWith returns a new sorted list, so the section's
        // own items are not reordered, and items with equal getOrder values keep their input
        // order.
        rvDotd.setAdapter(new DotdAdapter(interaction, dotdList != null ?
                CollectionsKt.sortedWith(dotdList, new PositionComparator<>()) : CollectionsKt.emptyList()));
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final ItemGridBinding binding;

        public SectionViewHolder(ItemGridBinding binding) {
            // binding.a is cast to ConstraintLayout and becomes the holder's itemView.
            super((ConstraintLayout) binding.a);
            this.binding = binding;
        }
    }
}
