/*
 * Shows product varieties as colour swatches in a ListAdapter: each row loads the variety's image,
 * gets a click listener and is styled by its position. The first position gets the orange_light
 * background and, while colorSelected is false, a tint colour filter over its image. Every other
 * row gets divider_color and no filter. ColorDiffCallback matches entries by colour swatch when a
 * new list is submitted.
 */
package com.app.pepperfry.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.CartDispatchClickListener;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ClipConfusedItemBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.DataVarietyModel;

public final class ColorAdapter extends ListAdapter {
    /**
     * Read only while binding: changing it does not redraw anything by itself, so the first row's
     * tint changes only when that row is bound again.
     */
    public boolean colorSelected;
    public final ColorAdapter.OnColorClickListener interaction;

    public ColorAdapter(ColorAdapter.OnColorClickListener interaction) {
        super(new ColorAdapter.ColorDiffCallback());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        Context context = parent.getContext();
        ch.qos.logback.core.pattern.util.b.l(context, "parent.context");
        View v = LayoutInflater.from(context).inflate(R.layout.layout_vip_select_color, parent, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view,
        // checked in the order ivVarietySetColor, llimage, tvColor.
        int missingId = R.id.ivVarietySetColor;
        AppCompatImageView ivVarietySetColor = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, missingId);
        if (ivVarietySetColor != null) {
            missingId = R.id.llimage;
            LinearLayoutCompat llimage = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(v, missingId);
            if (llimage != null) {
                missingId = R.id.tvColor;
                PfTextView tvColor = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(v, missingId);
                if (tvColor != null) {
                    ClipConfusedItemBinding binding = new ClipConfusedItemBinding((ConstraintLayout)v, ivVarietySetColor, llimage, tvColor);
                    ColorAdapter.ColorViewHolder holder = new ColorAdapter.ColorViewHolder(binding);
                    return holder;
                }
            }
        }

        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorAdapter.ColorViewHolder holder = (ColorAdapter.ColorViewHolder) viewHolder;
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        DataVarietyModel currentItem = (DataVarietyModel)this.getItem(position);
        ch.qos.logback.core.pattern.util.b.l(currentItem, "currentItem");
        ClipConfusedItemBinding binding = holder.binding;
        ColorAdapter adapter = this;
        // Position 0 is highlighted with orange_light; the else branch is needed because a
        // recycled holder keeps the background set for its previous position.
        if (holder.getBindingAdapterPosition() == 0) {
            LinearLayoutCompat llimage = (LinearLayoutCompat)binding.d;
            ch.qos.logback.core.pattern.util.b.l(llimage, "llimage");
            int colorRes = R.color.orange_light;
            ViewExtensionsKt.setBackgroundColorRes(llimage, colorRes);

        } else {
            LinearLayoutCompat llimage = (LinearLayoutCompat)binding.d;
            ch.qos.logback.core.pattern.util.b.l(llimage, "llimage");
            int colorRes = R.color.divider_color;
            ViewExtensionsKt.setBackgroundColorRes(llimage, colorRes);
        }

        // The URL joins the base URL that ImageUrls.getBaseUrl returns for this position, the
        // fixed catalog path and the variety's image path; for image path a/b.jpg it ends in
        // media/catalog/product/a/b.jpg.
        ViewExtensionsKt.loadImage((AppCompatImageView)binding.c, ImageUrls.getBaseUrl(holder.getBindingAdapterPosition()) + "media/catalog/product/" +  currentItem.getImage(), false);

        // The PfTextView held in the binding is hidden on every bind. Then a new
        // CartDispatchClickListener, given the holder, this adapter, the item and the value 1, is
        // attached to the image, replacing any listener from an earlier bind.
        ViewExtensionsKt.hide((PfTextView)binding.a);
        ((AppCompatImageView)binding.c).setOnClickListener(new CartDispatchClickListener(holder, adapter, currentItem, 1));
        // With colorSelected false, position 0 gets the oos_item_bg_tint_color filter and position
        // 1 is cleared; once colorSelected is true, every row is cleared when bound. The
        // clearColorFilter branch removes a filter that a recycled holder may still carry.
        if (!adapter.colorSelected && holder.getBindingAdapterPosition() == 0) {
            AppCompatImageView ivVarietySetColor = (AppCompatImageView)binding.c;
            Context context = ivVarietySetColor.getContext();
            int tintColor = R.color.oos_item_bg_tint_color;

            ivVarietySetColor.setColorFilter(ContextCompat.getColor(context, tintColor));

        } else {
            ((AppCompatImageView)binding.c).clearColorFilter();
        }

    }

    /**
     * view holder class
     */
    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ClipConfusedItemBinding binding;

        public ColorViewHolder(ClipConfusedItemBinding binding) {
            super((ConstraintLayout)binding.b);
            this.binding = binding;
        }
    }

    /**
     * diff callback class
     */
    public static final class ColorDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            DataVarietyModel oldItem = (DataVarietyModel) oldObject;
            DataVarietyModel newItem = (DataVarietyModel) newObject;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // DiffUtil calls this only for pairs that areItemsTheSame matched; both whole models
            // are passed to b.f.
            return ch.qos.logback.core.pattern.util.b.f(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            DataVarietyModel oldItem = (DataVarietyModel) oldObject;
            DataVarietyModel newItem = (DataVarietyModel) newObject;
            ch.qos.logback.core.pattern.util.b.m(oldItem, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newItem, "newItem");
            // Identity rests on the colour swatch alone, so two varieties with the same swatch are
            // treated as one item when lists are diffed.
            return ch.qos.logback.core.pattern.util.b.f(oldItem.getColorSwatch(), newItem.getColorSwatch());
        }
    }

    /**
     * listener interface
     */
    public interface OnColorClickListener {
        void onColorClick(int position, String parent_id);
    }



}
