/*
 * Shows deal blocks as tiles in a RecyclerView, each with an image, a category name as title and a
 * sub-heading as subtitle. onBindViewHolder picks between two image URLs by the block's tile size
 * and loads the chosen one. It then attaches a click listener built from this adapter, the block
 * and a fixed code. onCreateViewHolder builds the same holder type for every view type.
 */
package com.app.pepperfry.homeRd.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.a_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.cart.adpaters.coupon.ActionClickListener;
import com.app.pepperfry.clip.models.DealBlocksModel;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.homeRd.HomeInteraction;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

public final class HomeClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeInteraction interaction;

    public final List<DealBlocksModel> items;

    public HomeClipAdapter(HomeInteraction interaction, List<DealBlocksModel> items) {
        this.interaction = interaction;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        return new ClipViewHolder(
                a_2.b(from,parent)
        );

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ClipViewHolder holder = (ClipViewHolder) rawHolder;

        DealBlocksModel item = items.get(position);

        a_2 binding = holder.binding;

        // "2x1" tiles use the wide image
        String tse = item.getTse();
        // Only an exact "2x1" selects getImage999; a null tse or any other value, such as "1x1",
        // falls back to getImage.
        String imgUrl = tse != null && tse.equals("2x1") ? item.getImage999() : item.getImage();

        AppCompatImageView imageView = (AppCompatImageView) binding.b;
        ViewExtensionsKt.loadImage(imageView,imgUrl,false);


        PfTextView title = (PfTextView) binding.d;
        title.setText(item.getCategoryName());

        PfTextView subTitleTxt = (PfTextView) binding.c;
        subTitleTxt.setText(item.getSubHeadingCategoryName());

        ConstraintLayout root = (ConstraintLayout) binding.a;
        // The listener is replaced on each bind, which keeps a recycled tile tied to the block it
        // now shows.
        root.setOnClickListener(new ActionClickListener(this,item,5));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ClipViewHolder extends RecyclerView.ViewHolder {
        public final a_2 binding;

        public ClipViewHolder(a_2 binding) {
            super((ConstraintLayout) binding.a);
            this.binding = binding;
        }
    }
}
