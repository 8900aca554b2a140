package com.app.pepperfry.homeRd.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;
import androidx.transition.q;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.CartClickListener2;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Binds ranked items to tiles from the item_home_explore_most_wanted layout, each with an
 * aspect-ratio image, a title and a subtitle. The ratioMode fixed at construction picks one of two
 * ratio arrays for every row. Each bind sets that ratio and loads the first image's mobile path
 * under a base URL and "assets/". It then fills both texts and puts a CartClickListener2 carrying
 * this adapter and the item on the tile root.
 */
public final class MostWantedAdapter extends RecyclerView.Adapter {

    public final HomeInteraction interaction;
    public final List<RankedItem> items;
    /**
     * Only the value 6 is treated specially: 6 selects the six-by-eleven ratio array, and any
     * other value, such as 0 or 10, selects ten-by-eleven.
     */
    public final int ratioMode;

    public MostWantedAdapter(HomeInteraction interaction2, List<RankedItem> items2, int ratioMode2) {
        b.m(interaction2, "interaction");
        this.interaction = interaction2;
        this.items = items2;
        this.ratioMode = ratioMode2;
    }

    @Override
    public int getItemCount() {
        // Counts the list exactly as given, so it must be non-null.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MostWantedViewHolder viewHolder = (MostWantedViewHolder) holder;
        b.m(viewHolder, "holder");
        RankedItem item = this.items.get(position);
        b.m(item, "item");
        q binding = viewHolder.binding;
        // The ratio is set on every bind, not once at creation, and both arrays come from the root
        // view's resources; since ratioMode never changes, all rows of one adapter share one
        // ratio.
        if (this.ratioMode == 6) {
            ((RatioImageView) binding.b).setRatio(((LinearLayout) binding.a).getResources().getIntArray(R.array.ratio_six_by_eleven));
        } else {
            ((RatioImageView) binding.b).setRatio(((LinearLayout) binding.a).getResources().getIntArray(R.array.ratio_ten_by_eleven));
        }
        RatioImageView ivMostWanted = (RatioImageView) binding.b;
        // The holder's binding position, used only to choose the base URL through ImageUrls.
        int position2 = viewHolder.getBindingAdapterPosition();
        ArrayList<HomeItemImage> images = item.getImages();
        String str = null;
        // A null or empty image list leaves str null; only the first image is read.
        HomeItemImage firstImage = images != null ? CollectionsKt.getOrNull(images, 0) : null;
        if (firstImage != null) {
            str = firstImage.getMobile();
        }
        ViewExtensionsKt.loadImage(ivMostWanted, (b.f("staging", "live") ? "https://images.shop.example/" : ImageUrls.getBaseUrl(position2)) + "assets/" + str, 0, 62);
        ((PfTextView) binding.d).setText(item.getTitle());
        ((PfTextView) binding.c).setText(item.getSubTitle());
        ((LinearLayout) viewHolder.binding.a).setOnClickListener(new CartClickListener2(this, item, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        b.m(parent, "parent");
        View inflate = d0.b(parent, R.layout.item_home_explore_most_wanted, parent, false);
        // i2 follows the lookup order ivImage, tvSubTitle, tvTitle, so the exception below names
        // the first child that is missing.
        int i2 = R.id.ivImage;
        RatioImageView ivMostWanted = (RatioImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
        if (ivMostWanted != null) {
            i2 = R.id.tvSubTitle;
            PfTextView tvSubTitle = (PfTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubTitle);
            if (tvSubTitle != null) {
                i2 = R.id.tvTitle;
                PfTextView tvTitle = (PfTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                if (tvTitle != null) {
                    return new MostWantedViewHolder(new q((LinearLayout) inflate, ivMostWanted, tvSubTitle, tvTitle));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final class MostWantedViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final q binding;

        public MostWantedViewHolder(q binding) {
            super((LinearLayout) binding.a);
            this.binding = binding;
        }
    }
}
