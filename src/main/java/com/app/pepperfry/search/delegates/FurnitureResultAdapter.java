package com.app.pepperfry.search.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.NavigationClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.search.models.search_page.SubCat;

/**
 * Adapter to list furniture search results
 */
public final class FurnitureResultAdapter extends ListAdapter {

    /**
     * Rows are keyed by SubCat.getNewUrl(); see FurnitureDiffCallback.
     */
    public FurnitureResultAdapter() {
        super(new FurnitureDiffCallback());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        b.m(parent, "parent");
        View inflateView = ViewExtensionsKt.inflateView(parent, R.layout.item_search_furniture, false);
        return new FurnitureViewHolder(inflateView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        RecyclerView.ViewHolder holder = (FurnitureViewHolder) viewHolder;
        b.m(holder, "holder");
        SubCat item = (SubCat) super.getItem(position);
        View inflateView = holder.itemView;
        // Views are looked up on every bind because this holder caches no view references.
        ImageView imageView = (ImageView) inflateView.findViewById(ViewIds.iv_image);
        String image = null;
        if (item != null) {
            image = item.getImage();
        }
        ViewExtensionsKt.loadRoundedImage(imageView, image);
        View inflateView2 = holder.itemView;
        ((PfTextView) inflateView2.findViewById(ViewIds.tv_heading)).setText(String.valueOf(item == null ? null : item.getHeading()));
    }

    /**
     * Required to calculate the difference between two lists
     */
    public static final class FurnitureDiffCallback extends DiffUtil.ItemCallback {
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
            // Two sub-categories are the same row when their new URLs match, so a changed heading
            // or image rebinds the existing tile instead of replacing it.
            return b.f(((SubCat) oldItem).getNewUrl(), ((SubCat) newItem).getNewUrl());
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
            // Content is compared on the whole items, so any differing field triggers a rebind of
            // that tile.
            return b.f(oldItem, newItem);
        }
    }

    /**
     * Holder class for rendered views
     */
    public final class FurnitureViewHolder extends RecyclerView.ViewHolder {
        public FurnitureViewHolder(final View itemView) {
            super(itemView);
            b.m(FurnitureResultAdapter.this, "this$0");
            // Row clicks go to NavigationClickListener, which receives this adapter and this
            // holder.
            itemView.setOnClickListener(new NavigationClickListener(FurnitureResultAdapter.this, this, 3));
        }
    }
}
