/*
 * Renders a deal section: an optional banner image above a horizontally scrolling list of deal
 * blocks. c builds the holder and its binding from the inflated view, d claims DealDataModel
 * items, and f fills the banner from the model's first deal image and gives the inner list a new
 * DealBlockAdapter. The ClipInteraction given to the constructor is passed on to that inner
 * adapter, so taps inside the blocks reach the same callbacks as the rest of the feed.
 */
package com.app.pepperfry.clip.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.adpaters.cart_adapters.ItemClickListener;
import com.app.pepperfry.clip.models.DealDataModel;
import com.app.pepperfry.clip.models.DealImage;
import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.databinding.ClipDealDataItemBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Delegate for deal data section containing banner and horizontal blocks.
 */
public final class DealDataDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    /**
     * Callback target handed to every DealBlockAdapter this delegate creates.
     */
    public final ClipInteraction clipInteraction;

    public DealDataDelegate(ClipInteraction clipInteraction) {
        this.clipInteraction = clipInteraction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = d0.b(parent, R.layout.clip_deal_data_item, parent, false);
        // missingId is updated before each lookup, so the exception below names the first required
        // child that is absent; the root must also be a HorizontalScrollView or the cast throws
        // ClassCastException.
        int missingId = R.id.ivDealBanner;
        AppCompatImageView ivDealBanner = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivDealBanner);
        if (ivDealBanner != null) {
            missingId = R.id.rvDealData;
            RecyclerView rvDealData = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvDealData);
            if (rvDealData != null) {
                HorizontalScrollView root = (HorizontalScrollView) view;
                ClipDealDataItemBinding binding = new ClipDealDataItemBinding(root, ivDealBanner, rvDealData);
                return new DealDataViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean d(Object item, List items) {
        // An item that is not Identifiable makes this cast throw; a null item passes the cast and
        // returns false.
        Identifiable identifiable = (Identifiable) item;
        return identifiable instanceof DealDataModel;
    }

    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        DealDataModel data = (DealDataModel) item;
        DealDataViewHolder holder = (DealDataViewHolder) viewHolder;
        ClipDealDataItemBinding binding = holder.binding;
        DealDataDelegate delegate = this;
        ArrayList<DealImage> dealImages = data.getVgHomeAppDealImage();
        DealImage banner;
        Unit bannerResult;
        // The banner is shown only when the first deal image exists
        if (dealImages != null && (banner = CollectionsKt.getOrNull(dealImages, 0)) != null) {
            // Visibility is set back explicitly because a recycled holder may still have the
            // banner hidden from an earlier item.
            binding.ivDealBanner.setVisibility(View.VISIBLE);
            holder.binding.ivDealBanner.setOnClickListener(new ItemClickListener(banner, delegate, 2));
            ViewExtensionsKt.loadImage(binding.ivDealBanner,
                    "https://cdn.shop.example/assets/" + banner.getFilename(), false);
            bannerResult = Unit.INSTANCE;
        } else {
            bannerResult = null;
        }
        // A null or empty image list, or a null first entry, leaves bannerResult null and the
        // banner is hidden.
        if (bannerResult == null) {
            ViewExtensionsKt.hide(binding.ivDealBanner);
        }
        // A new adapter is attached on every bind, so the inner list shows the blocks of the model
        // bound now rather than those of a recycled item.
        binding.rvDealData.setAdapter(new DealBlockAdapter(data.getDealBlocks(), 1, delegate.clipInteraction, null, 8));
    }

    public final class DealDataViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ClipDealDataItemBinding binding;

        public DealDataViewHolder(ClipDealDataItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
