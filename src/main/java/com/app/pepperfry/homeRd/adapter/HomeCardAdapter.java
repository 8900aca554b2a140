/*
 * Binds ranked items into card tiles in a RecyclerView, taking each card's image, title and
 * subtitle from the first entry of the item's image list. onCreateViewHolder inflates one card
 * holder per call, whatever the view type. onBindViewHolder fills that holder and attaches a click
 * listener built from this adapter, the item and a fixed code. The constructor keeps the caller's
 * list reference rather than a copy, so getItemCount and binds read whatever that list holds at
 * call time.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.a_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatchListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeInteraction interaction;
    public final List<RankedItem> items;

    public HomeCardAdapter(HomeInteraction interaction, List<RankedItem> items) {
        this.interaction = interaction;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        return new CardViewHolder(
                a_2.b(from,parent)
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CardViewHolder.
        CardViewHolder holder = (CardViewHolder) rawHolder;

        RankedItem item = items.get(position);

        a_2 binding = holder.binding;
        AppCompatImageView imageView = (AppCompatImageView) binding.b;
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // mobileImage stays null when the item has no image list or the list is empty; Kotlin's
        // getOrNull returns null for index 0 of an empty list instead of throwing.
        String mobileImage = null;
        if (item.getItems() != null) {
            HomeItemImage firstImage = CollectionsKt.getOrNull(item.getItems(), 0);
            if (firstImage != null) {
                mobileImage = firstImage.getMobile();
            }
        }
        // The fixed host is used only when the build environment is live
        ViewExtensionsKt.loadRoundedImage(
                imageView,
                (ch.qos.logback.core.pattern.util.b.f("staging", "live")
                        ? "https://images.shop.example/"
                        : ImageUrls.getBaseUrl(bindingAdapterPosition)) + "assets/" + mobileImage,
                0,
                62
        );

        PfTextView title = (PfTextView) binding.d;

       // The same null checks on the first image entry are repeated inline here and for the
       // subtitle, so an item with no first entry sets both texts to null.
       title.setText(item.getItems() != null ? CollectionsKt.getOrNull(item.getItems(), 0)!=null?CollectionsKt.getOrNull(item.getItems(), 0).getTitle():null:null);


        PfTextView subTitleTxt = (PfTextView) binding.c;
        subTitleTxt.setText(item.getItems() != null ? CollectionsKt.getOrNull(item.getItems(), 0)!=null?CollectionsKt.getOrNull(item.getItems(), 0).getSubTitle():null:null);



        ConstraintLayout root = (ConstraintLayout) holder.binding.a;
        // A new listener is set on every bind, so a recycled card dispatches the item it currently
        // shows, not the one it was created for.
        root.setOnClickListener(new ClickDispatchListener(
                this,
                item,
                2
        ));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Inner holder that keeps the binding, so each bind reaches the card's views without looking
     * them up again.
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public final a_2 binding;

        public CardViewHolder( a_2 binding2) {
            super((ConstraintLayout) binding2.a);
            this.binding = binding2;
        }
    }
}
