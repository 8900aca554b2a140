package com.app.pepperfry.search.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.search.models.search_page.Categorise;
import com.app.pepperfry.search.models.search_page.SubCat;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Adapter to search page section views
 */
public final class SearchSectionAdapter extends ListAdapter {

    public SearchSectionAdapter() {
        super(new SectionDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        b.m(parent, "parent");
        View inflateView = ViewExtensionsKt.inflateView(parent, R.layout.adapter_search_list, false);
        return new SectionViewHolder(inflateView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        b.m(holder, "holder");
        Object item = super.getItem(position);
        b.l(item, "getItem(position)");
        // Items must be Categorise; any other type fails on this cast.
        Categorise category = (Categorise) item;

        View inflateView = holder.itemView;
        ((PfTextView) inflateView.findViewById(ViewIds.tvHeader)).setText(category.getHeading());
        List<SubCat> list = category.getSubCatList();
        FurnitureResultAdapter adapter = holder.furnitureAdapter;
        Objects.requireNonNull(adapter);
        b.m(list, "data");
        // Each bind resubmits this section's sub-categories to the holder's nested adapter. The
        // nested diff keeps matching tiles when a holder is reused for another section.
        adapter.submitList(CollectionsKt.toMutableList(list));
    }

    /**
     * Required to calculate the difference between two lists
     */
    public static final class SectionDiffCallback extends DiffUtil.ItemCallback {
        /**
         * Called by the DiffUtil to decide whether two objects represent the same Item.
         * <p>
         * For example, if your items have unique ids, this method should check their id equality.
         * <p>
         * Note: <code>null</code> items in the list are assumed to be the same as another
         * <code>null</code> item.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         */
        @Override
        public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Sections have no key field, so identity uses the same whole-item comparison as
            // content. A section that differs in any way counts as a different row, not an updated
            // one.
            return b.f(oldItem, newItem);
        }

        /**
         * Called by the DiffUtil when it wants to check whether two items have the same data.
         * DiffUtil uses this information to detect if the contents of an item has changed.
         * <p>
         * DiffUtil uses this method to check equality instead of {@link Object#equals(Object)}
         * so that you can change its behavior depending on your UI.
         * For example, if you are using DiffUtil with a
         * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
         * return whether the items' visual representations are the same.
         * <p>
         * This method is called only if {@link #areItemsTheSame(Object, Object)} returns
         * <code>true</code> for these items.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list which replaces the old one.
         * @return True if the contents of the items are the same or false if they are different.
         */
        @Override
        public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }

    /**
     * Holder class for rendered views
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every section holder owns its own nested adapter, created once with the holder and
         * reused across binds.
         */
        public final FurnitureResultAdapter furnitureAdapter = new FurnitureResultAdapter();

        public SectionViewHolder(final View itemView) {
            super(itemView);
            b.m(SearchSectionAdapter.this, "this$0");
            // rvHSearchList must exist in adapter_search_list; a missing view makes setAdapter
            // throw when the holder is built.
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.rvHSearchList);
            recyclerView.setAdapter(furnitureAdapter);
        }
    }
}
