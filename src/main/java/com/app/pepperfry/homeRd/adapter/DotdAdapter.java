package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.NavigationClickListener;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.ItemHomeDotdBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Binds ranked items to single-image tiles from the item_home_dotd layout. Each bind reads the
 * mobile path of the first image, joins it to a base URL and "assets/", and loads it into the
 * tile. It then sets a NavigationClickListener that receives this adapter and the item. Recycled
 * holders get a new image and a new listener on every bind, so no earlier row's state carries
 * over.
 */
public final class DotdAdapter extends RecyclerView.Adapter {

    public final HomeInteraction interaction;
    /**
     * Never copied or checked here; it must be non-null because getItemCount reads its size.
     */
    public final List<RankedItem> items;

    public DotdAdapter(HomeInteraction interaction2, List<RankedItem> items2) {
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
        DotdViewHolder viewHolder = (DotdViewHolder) holder;
        b.m(viewHolder, "holder");
        RankedItem item = this.items.get(position);
        b.m(item, "item");
        ItemHomeDotdBinding binding = viewHolder.binding;
        String str = null;
        AppCompatImageView ivDotd = (AppCompatImageView) binding.ivImage;
        // Read from the holder rather than from the position argument; only the choice of base URL
        // depends on it.
        int position2 = viewHolder.getBindingAdapterPosition();
        ArrayList<HomeItemImage> images = item.getImages();
        HomeItemImage firstImage = images != null ? CollectionsKt.getOrNull(images, 0) : null;
        if (firstImage != null) {
            str = firstImage.getMobile();
        }
        // Example: a first image whose mobile path is "x.jpg" yields the chosen base followed by
        // "assets/x.jpg", and the b.f check decides which base that is.
        ViewExtensionsKt.loadImage(ivDotd, (b.f("staging", "live") ? "https://images.shop.example/" : ImageUrls.getBaseUrl(position2)) + "assets/" + str, 0, 62);
        ((AppCompatImageView) viewHolder.binding.rootView).setOnClickListener(new NavigationClickListener(this, item, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        b.m(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dotd, parent, false);
        Objects.requireNonNull(inflate, "rootView");
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate;
        // The inflated root is the image view itself, so it is passed to the binding twice.
        return new DotdViewHolder(new ItemHomeDotdBinding(appCompatImageView, appCompatImageView));
    }

    public final class DotdViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemHomeDotdBinding binding;

        public DotdViewHolder(ItemHomeDotdBinding binding) {
            super((AppCompatImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
