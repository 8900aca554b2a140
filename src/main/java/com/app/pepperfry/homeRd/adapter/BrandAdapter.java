package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.BrandClickListener;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.ItemClpBrandRdBinding;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Turns ranked items into brand tiles that each hold one RatioImageView. On each bind it builds
 * the image URL from the mobile path of the item's first image, loads it, and sets a
 * BrandClickListener carrying this adapter and the item. This follows the same flow as BlogAdapter
 * and DotdAdapter, differing in layout, binding and listener class.
 */
public final class BrandAdapter extends RecyclerView.Adapter {

    public final HomeInteraction interaction;
    /**
     * Held as given; it must be non-null for getItemCount, and the adapter signals no change
     * itself, so a caller that alters this list must notify the adapter.
     */
    public final List<RankedItem> items;

    public BrandAdapter(HomeInteraction interaction2, List<RankedItem> items2) {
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
        BrandViewHolder viewHolder = (BrandViewHolder) holder;
        b.m(viewHolder, "holder");
        RankedItem item = this.items.get(position);
        b.m(item, "item");
        ItemClpBrandRdBinding binding = viewHolder.binding;
        String str = null;
        RatioImageView ratioImageView = (RatioImageView) binding.ivImage;
        int position2 = viewHolder.getBindingAdapterPosition();
        ArrayList<HomeItemImage> images = item.getImages();
        // A null list and an empty list both leave str null, and only the first image is ever
        // read.
        HomeItemImage firstImage = images != null ? CollectionsKt.getOrNull(images, 0) : null;
        if (firstImage != null) {
            str = firstImage.getMobile();
        }
        // The fixed host is used when the b.f check on those two literals holds; otherwise
        // ImageUrls.getBaseUrl is called with the holder's binding position, and "assets/" plus
        // the mobile path is appended.
        ViewExtensionsKt.loadImage(ratioImageView, (b.f("staging", "live") ? "https://images.shop.example/" : ImageUrls.getBaseUrl(position2)) + "assets/" + str, 0, 62);
        ((RatioImageView) viewHolder.binding.rootView).setOnClickListener(new BrandClickListener(this, item, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        b.m(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clp_brand_rd, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        // The root view doubles as the image view, so the same RatioImageView fills both binding
        // slots and later becomes the click target.
        return new BrandViewHolder(new ItemClpBrandRdBinding((RatioImageView) inflate, (RatioImageView) inflate, 0));
    }

    public final class BrandViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemClpBrandRdBinding binding;

        public BrandViewHolder(ItemClpBrandRdBinding binding) {
            super((RatioImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
