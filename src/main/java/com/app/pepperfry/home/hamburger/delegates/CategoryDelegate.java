/*
 * Renders HamburgerCategory entries of the menu list as rows. c inflates the row and makes a
 * holder that keeps the listener, and d claims only HamburgerCategory items. f writes the label,
 * sub-heading and icon into the row and sets a ClickRouter, built from the holder and the
 * category, as its click handler.
 */
package com.app.pepperfry.home.hamburger.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener;
import com.app.pepperfry.home.hamburger.model.HamburgerCategory;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class CategoryDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HamburgerListener listener;

    public CategoryDelegate(HamburgerListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new CategoryViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_hamburger_cat_redesign, false), listener);
    }

    @Override
    public final boolean d(Object item, List items) {
        // This check routes an item to this delegate; any other item is left for the other
        // delegates.
        return item instanceof HamburgerCategory;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        // Both casts rely on d having matched the item and c having created the holder.
        HamburgerCategory category = (HamburgerCategory) item;
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        View itemView = holder.itemView;
        ((PfTextView) itemView.findViewById(ViewIds.tvCategoryLabel)).setText(category.getLabel());
        ((PfTextView) itemView.findViewById(ViewIds.tvSubHeading)).setText(category.getSubHeading());
        ViewExtensionsKt.loadImage((AppCompatImageView) itemView.findViewById(ViewIds.ivCatIcon),
                category.getIconUrl(), false);
        // The click handler is set again on every bind, so a recycled row never keeps the category
        // it showed before.
        itemView.setOnClickListener(new ClickRouter(holder, category, 4));
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        public final HamburgerListener listener;

        public CategoryViewHolder(View view, HamburgerListener listener) {
            super(view);
            this.listener = listener;
        }
    }
}
