/*
 * Binds a list of ranked home items into single-image blog tiles. Each bind takes the mobile path
 * of an item's first image, prefixes a base URL and "assets/", and loads the result into the tile.
 * It then sets a click listener that receives this adapter and the item. The tile's root view is
 * itself the image view, so the binding holds that one view in two slots.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.ItemHomeBlogBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BlogAdapter extends RecyclerView.Adapter {

    public final HomeInteraction interaction;
    /**
     * Not copied or checked here; getItemCount calls size() on it, so it must be non-null, and its
     * order is the display order.
     */
    public final List<RankedItem> items;

    public BlogAdapter(HomeInteraction interaction2, List<RankedItem> items2) {
        b.m(interaction2, "interaction");
        this.interaction = interaction2;
        this.items = items2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlogViewHolder viewHolder = (BlogViewHolder) holder;
        b.m(viewHolder, "holder");
        RankedItem item = this.items.get(position);
        b.m(item, "item");
        ItemHomeBlogBinding binding = viewHolder.binding;
        String str = null;
        AppCompatImageView ivImage = (AppCompatImageView) binding.ivImage;
        // The holder's binding position, not the position argument, is what goes to
        // ImageUrls.getBaseUrl below.
        int position2 = viewHolder.getBindingAdapterPosition();
        ArrayList<HomeItemImage> images = item.getImages();
        // getOrNull returns null for an empty list, so a null or empty image list leaves str null
        // instead of throwing.
        HomeItemImage firstImage = images != null ? CollectionsKt.getOrNull(images, 0) : null;
        if (firstImage != null) {
            str = firstImage.getMobile();
        }
        // A fixed image host is used when the b.f check on the two literals is true; otherwise the
        // base comes from ImageUrls.
        ViewExtensionsKt.loadImage(ivImage, (b.f("staging", "live") ? "https://images.shop.example/" : ImageUrls.getBaseUrl(position2)) + "assets/" + str, 0, 62);
        View root = (AppCompatImageView) viewHolder.binding.rootView;
        root.setOnClickListener(new ClickDispatcher(this, item, 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        b.m(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_blog, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
        return new BlogViewHolder(new ItemHomeBlogBinding(appCompatImageView, appCompatImageView));
    }

    public final class BlogViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemHomeBlogBinding binding;

        public BlogViewHolder(ItemHomeBlogBinding binding) {
            super((AppCompatImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
