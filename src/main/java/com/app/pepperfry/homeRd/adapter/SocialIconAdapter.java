/*
 * Shows home banners as tappable icons in a RecyclerView. Each holder's inflated root is an image
 * view that serves as both the binding's root and its image. onBindViewHolder loads the banner's
 * image URL into it through loadImage rather than loadRoundedImage. It then sets a click listener
 * built from this adapter, the banner and a fixed code.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.CartDelegateClickListener;
import com.app.pepperfry.databinding.ItemHomeSocialIconBinding;
import com.app.pepperfry.home.main.model.HomeBanner;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;
import java.util.Objects;

public final class SocialIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<HomeBanner> items;
    public final HomeInteraction interaction;

    public SocialIconAdapter(HomeInteraction interaction, List<? extends HomeBanner> items) {
        this.interaction = interaction;
        // The unchecked cast stores the caller's list without copying; the adapter only reads
        // elements, which works for a list of any HomeBanner subtype.
        this.items = (List<HomeBanner>) items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_social_icon, parent, false);
        // If inflate returns null, requireNonNull throws NullPointerException with the message
        // "rootView" before the cast below can run.
        Objects.requireNonNull(view, "rootView");

        // The layout's root must be an AppCompatImageView; it is passed twice because root and
        // image are the same view.
        AppCompatImageView imageView = (AppCompatImageView) view;
        ItemHomeSocialIconBinding binding =
                new ItemHomeSocialIconBinding(imageView, imageView);

        return new SocialIconViewHolder(binding);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        SocialIconViewHolder holder = (SocialIconViewHolder) rawHolder;

        HomeBanner item = items.get(position);

        ItemHomeSocialIconBinding binding = holder.binding;
        AppCompatImageView imageView = (AppCompatImageView) binding.imageView;
        ViewExtensionsKt.loadImage(imageView,item.getImageUrl(),false);

        ((AppCompatImageView) binding.rootView).setOnClickListener(new CartDelegateClickListener(this,item,2));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class SocialIconViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ItemHomeSocialIconBinding binding;

        public SocialIconViewHolder(ItemHomeSocialIconBinding binding) {
            super((AppCompatImageView) binding.rootView);
            this.binding = binding;
        }
    }
}
