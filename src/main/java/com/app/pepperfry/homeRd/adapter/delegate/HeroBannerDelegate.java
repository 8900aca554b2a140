/*
 * Matches home section items of type 1, except the one named Registration Banner, and shows each
 * as a single clickable image. c inflates a layout whose root is itself an AppCompatImageView. f
 * loads a rounded image with loadRoundedImage, using ch.qos.logback.core.net.ssl.b.i(item), and
 * attaches a DispatchingClickListener to the root.
 */
package com.app.pepperfry.homeRd.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.adapter.DispatchingClickListener;
import com.app.pepperfry.databinding.ItemHomeHeroBannerBinding;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeSectionItem;
import com.app.pepperfry.homeRd.models.HomeSectionModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.hannesdorfmann.adapterdelegates4.b;

import java.util.List;
import java.util.Objects;

public final class HeroBannerDelegate extends b {

    public final HomeInteraction interaction;

    public HeroBannerDelegate(HomeInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hero_banner, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout root to be an AppCompatImageView, and the same view is
        // passed as both binding arguments.
        AppCompatImageView imageView = (AppCompatImageView) view;
        ItemHomeHeroBannerBinding binding = new ItemHomeHeroBannerBinding(imageView, imageView);
        return new HeroBannerViewHolder(binding);
    }

    @Override
    public final boolean d(Object o, List list) {
        HomeSectionModel item = (HomeSectionModel) o;
        // Requires type 1 and a name other than exactly Registration Banner. A null name passes
        // this check, but a null type does not.
        return item instanceof HomeSectionItem && Objects.equals(((HomeSectionItem) item).getType(), 1)
                && !Objects.equals(((HomeSectionItem) item).getName(), "Registration Banner");
    }

    @Override
    public final void f(Object o, RecyclerView.ViewHolder viewHolder, List list) {
        HomeSectionItem item = (HomeSectionItem) o;
        HeroBannerViewHolder holder = (HeroBannerViewHolder) viewHolder;

        ItemHomeHeroBannerBinding binding = holder.binding;

        ViewExtensionsKt.loadRoundedImage((AppCompatImageView) binding.b,
                ch.qos.logback.core.net.ssl.b.i(item), 0, 62);
        View root = (AppCompatImageView) binding.a;
        // A new listener is built from this delegate, the bound item and the value 2. It replaces
        // any earlier one on each bind, so a reused holder reacts for the item it now shows.
        root.setOnClickListener(new DispatchingClickListener(this, item, 2));
    }

    public final class HeroBannerViewHolder extends RecyclerView.ViewHolder {

        public final ItemHomeHeroBannerBinding binding;

        public HeroBannerViewHolder(ItemHomeHeroBannerBinding binding) {
            super((AppCompatImageView) binding.a);
            this.binding = binding;
        }
        public static  final int viewType = 0;

    }
}
