/*
 * Renders a HamburgerItemModel as a section with its own nested list. On each bind f builds a new
 * SubSectionAdapter over the item's children, or over the item alone when it has none, and the
 * row's holder serves as that adapter's listeners. Selections come back up through the holder: a
 * selected parent with no children and any clicked child both go to the shared HamburgerListener
 * as CATEGORY clicks.
 */
package com.app.pepperfry.home.hamburger.delegates;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.home.hamburger.HamburgerClickType;
import com.app.pepperfry.home.hamburger.adapter.SubSectionAdapter;
import com.app.pepperfry.home.hamburger.listeners.HamburgerListener;
import com.app.pepperfry.home.hamburger.model.HamburgerItemModel;
import com.app.pepperfry.home.hamburger.viewholder.DropDownViewHolder;
import com.app.pepperfry.home.hamburger.viewholder.SubCategoryViewHolder;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SubSectionDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    public final HamburgerListener listener;

    public SubSectionDelegate(HamburgerListener listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        return new SubSectionViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_hamburger_sub_section, false));
    }

    @Override
    public final boolean d(Object item, List items) {
        return item instanceof HamburgerItemModel;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        HamburgerItemModel cat = (HamburgerItemModel) item;
        SubSectionViewHolder holder = (SubSectionViewHolder) viewHolder;
        View itemView = holder.itemView;
        // A new list and adapter are made on every bind, so a recycled row never shows the
        // previous section's entries.
        ArrayList<HamburgerItemModel> arrList = new ArrayList<>();
        ArrayList<HamburgerItemModel> children = cat.getChildren();
        // Without children the section itself is the only entry.
        if (children != null && !children.isEmpty()) {
            arrList.addAll(children);
        } else {
            arrList.add(cat);
        }
        // The holder implements both listener interfaces, so it is passed for each of them.
        SubSectionAdapter subSectionAdapter = new SubSectionAdapter(arrList, holder, holder);
        ((RecyclerView) itemView.findViewById(ViewIds.rvSubSection)).setAdapter(subSectionAdapter);
    }

    public final class SubSectionViewHolder extends RecyclerView.ViewHolder
            implements DropDownViewHolder.ItemSelectListener, SubCategoryViewHolder.ClickListener<HamburgerItemModel> {

        public SubSectionViewHolder(View view) {
            super(view);
        }

        @Override
        public final void onItemSelected(Object o) {
            HamburgerItemModel parent = (HamburgerItemModel) o;
            // String.valueOf logs "null" for a missing title instead of throwing.
            Log.e("onParentItemClick: ", String.valueOf(parent.getTitle()));
            // Only a parent without children reaches the listener; selecting a parent that has
            // children makes no listener call here.
            if (!FormatExtensionsKt.isNotEmptyList(parent.getChildren())) {
                HamburgerListener listener = SubSectionDelegate.this.listener;
                // With a null listener the selection is logged and then dropped.
                if (listener != null) {
                    HamburgerClickType clickType = HamburgerClickType.CATEGORY;
                    getAbsoluteAdapterPosition();
                    listener.onCategoryClick(parent, clickType);
                }
            }
        }

        // child selection
        @Override
        public final void onItemClick(Object o, int position) {
            // Child clicks go to onSubCategoryClick rather than onCategoryClick, whether or not
            // the child has children of its own.
            HamburgerItemModel item = (HamburgerItemModel) o;
            HamburgerListener listener = SubSectionDelegate.this.listener;
            if (listener != null) {
                HamburgerClickType clickType = HamburgerClickType.CATEGORY;
                getAbsoluteAdapterPosition();
                listener.onSubCategoryClick(item, clickType);
            }
        }
    }
}
