/*
 * Handles taps on a category row, holding the adapter, holder and item captured when the row was
 * bound.
 */
package com.app.pepperfry.categories.adapter;

import android.view.View;

import com.app.pepperfry.categories.listeners.CategoryListener;
import com.app.pepperfry.home.hamburger.model.HamburgerItem;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;

    public final CategoryAdapter.CategoryViewHolder holder;

    public final HamburgerItem categoryItem;

    public CategoryClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder, HamburgerItem hamburgerItem) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
        this.categoryItem = hamburgerItem;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        CategoryAdapter.CategoryViewHolder holder = this.holder;
        HamburgerItem categoryItem = this.categoryItem;
        ch.qos.logback.core.pattern.util.b.m(adapter, "this$0");
        ch.qos.logback.core.pattern.util.b.m(holder, "this$1");
        ch.qos.logback.core.pattern.util.b.m(categoryItem, "$categoryItem");
        // Items without children open the category; the others expand or collapse their sub-list.
        if (!adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition()).isExpandable()) {
            // The item is re-read from the current list at the holder's present position, so a row
            // that moved since binding reports what it now shows and where.
            CategoryListener listener = adapter.listener;
            HamburgerItem item = adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition());
            ch.qos.logback.core.pattern.util.b.l(item, "getItem(absoluteAdapterPosition)");
            listener.onCategoryClick(item, holder.getAbsoluteAdapterPosition());
        } else {
            // Flips the captured item in place, for example expanded false becomes true;
            // refreshItem then rebinds the row, which shows the sub-list and turns the arrow to
            // 180 degrees.
            categoryItem.expanded ^= true;
            holder.clickListener.refreshItem(holder.getBindingAdapterPosition());
        }
    }
}
