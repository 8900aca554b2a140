/*
 * Renders ranked items as feature tiles showing an image, a title and a subtitle, all read from
 * the first entry of each item's image list. onCreateViewHolder inflates item_home_fhit and looks
 * up its three child views by id itself, failing fast if one is absent, then wraps them in a
 * binding that the holder keeps. onBindViewHolder loads the image only when a mobile image path
 * exists and clears the drawable otherwise. It then sets both texts and attaches a click listener
 * built from this adapter, the item and a fixed code.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.BreadCrumbsBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<RankedItem> items;

    public HomeFeatureAdapter(HomeInteraction interaction, List<RankedItem> items) {
        this.interaction = interaction;
        this.items = items;
    }
    /**
     * Declared after the constructor, but as a final field it is still assigned exactly once
     * there.
     */
    public final HomeInteraction interaction;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = d0.b(parent, R.layout.item_home_fhit, parent, false);
        // i is set to each id just before that id's lookup, so when the nested checks stop it
        // names the view that was missing; for example, with ivImage found and tvSubTitle absent,
        // i ends as tvSubTitle.
        int i = R.id.ivImage;
        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivImage);
        if (imageView != null) {
            i = R.id.tvSubTitle;
            PfTextView subTitle = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSubTitle);
            if (subTitle != null) {
                i = R.id.tvTitle;
                PfTextView title = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (title != null) {

                    // The root is cast to LinearLayout, so the layout's root view must be a
                    // LinearLayout or the cast fails with ClassCastException.
                    return new FeatureViewHolder(new BreadCrumbsBinding((LinearLayout) view, imageView,subTitle,title));
                }
            }
        }

        // Reaching this point means one of the three lookups returned null; getResourceName turns
        // the saved id into its full resource name for the exception text.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        FeatureViewHolder holder = (FeatureViewHolder) rawHolder;

        RankedItem item = items.get(position);

        BreadCrumbsBinding binding = holder.binding;

        AppCompatImageView imageView = (AppCompatImageView) binding.ivImage;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // mobileImage stays null when the item has no image list or getOrNull finds no entry at
        // index 0, and that null decides between loading and clearing below.
        String mobileImage = null;
        if (item.getItems() != null) {
            HomeItemImage firstImage = CollectionsKt.getOrNull(item.getItems(), 0);
            if (firstImage != null) {
                mobileImage = firstImage.getMobile();
            }
        }
        // The fixed host is used only when the build environment is live
        if (mobileImage != null) {
        // The URL is the chosen host, then "assets/", then the mobile path, built the same way as
        // in the card adapter but only when a path exists.
        ViewExtensionsKt.loadRoundedImage(
                imageView,
                (ch.qos.logback.core.pattern.util.b.f("staging", "live")
                        ? "https://images.shop.example/"
                        : ImageUrls.getBaseUrl(bindingAdapterPosition)) + "assets/" + mobileImage,
                0,
                62
        );
        } else {
            // Holders are reused, so without clearing, an item with no image would keep showing
            // the picture from the holder's previous bind.
            imageView.setImageDrawable(null);
        }

        PfTextView title = (PfTextView) binding.tvTitle;

        // str2 carries the first entry's title; it is null when there is no image list or no first
        // entry.
        String str2=null;
        if (item.getItems() != null) {
            HomeItemImage firstImage = CollectionsKt.getOrNull(item.getItems(), 0);
            if (firstImage != null) {
                str2 = firstImage.getTitle();
            }
        }
        ViewExtensionsKt.setTextIfNotEmpty(title,
                str2);


        PfTextView subTitleTxt = (PfTextView) binding.tvSubTitle;

        // str2 is reset before reuse, so an item with a title but no first-entry subtitle cannot
        // carry the title into the subtitle view.
        str2=null;
        if (item.getItems() != null) {
            HomeItemImage firstImage = CollectionsKt.getOrNull(item.getItems(), 0);
            if (firstImage != null) {
                str2 = firstImage.getSubTitle();
            }
        }
        ViewExtensionsKt.setTextIfNotEmpty(subTitleTxt,
                str2
        );

        LinearLayout root = (LinearLayout) holder.binding.rootView;
        // A new listener is set on each bind, tying a recycled tile to the item it now shows.
        root.setOnClickListener(new ClickRouter(
                this,
                item,
                5
        ));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final BreadCrumbsBinding binding;

        public FeatureViewHolder(BreadCrumbsBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
