/*
 * Matches home section items of type 2 and shows their entries in a nested RecyclerView. c
 * inflates a layout whose root is itself a RecyclerView and wraps it in a BlogViewHolder. f casts
 * the item and holder back, sorts the section's entries with RankComparator, and installs a new
 * BlogAdapter that shares this delegate's HomeInteraction.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.ViewGroupHolder;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.adapter.BlogAdapter;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.hannesdorfmann.adapterdelegates4.b;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BlogDelegate extends b {

    public final HomeInteraction interaction;

    public BlogDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        // The layout is inflated without attaching it to parent. If inflation yields null,
        // requireNonNull throws with the message rootView, and the cast below requires the layout
        // root to be a RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_blog_delegate, parent, false);
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        // The same inflated RecyclerView is passed as both binding arguments.
        ViewGroupHolder binding = new ViewGroupHolder(recyclerView, recyclerView);
        return new BlogViewHolder(binding);
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        // A null or different type makes this false, and casting o throws if it is not a
        // HomeSectionModel.
        return item instanceof HomeSectionItem
                && Objects.equals(((HomeSectionItem) item).getType(), 2);
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List list) {
        HomeSectionItem sectionItem = (HomeSectionItem) item;
        BlogViewHolder holder = (BlogViewHolder) viewHolder;

        ViewGroupHolder binding = holder.binding;
        RecyclerView recyclerView = (RecyclerView) binding.child;
        List items = sectionItem.getItems();
        // A new adapter is set on every bind. Null items become an empty list, and sortedWith
        // returns a sorted copy, so the section's own list keeps its order.
        recyclerView.setAdapter(new BlogAdapter(interaction, items != null ?
                CollectionsKt.sortedWith(items, new RankComparator<>()) : CollectionsKt.emptyList()));
    }

    public final class BlogViewHolder extends RecyclerView.ViewHolder {

        public final ViewGroupHolder binding;

        public BlogViewHolder(ViewGroupHolder binding) {
            super((RecyclerView) binding.parent);
            this.binding = binding;
        }
    }
}
