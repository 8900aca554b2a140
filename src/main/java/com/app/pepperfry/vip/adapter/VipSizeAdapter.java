/*
 * Shows a product's size variants as selectable chips. Each bind sets the chip text and selected
 * state from the model, stores a selected chip's position in selectedPosition, and installs a
 * ClickDispatchListener given this adapter and the holder. listener and selectedPosition are
 * public fields of the adapter.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatchListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemHomeDotdBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.DataVarietyModel;

import org.jetbrains.annotations.NotNull;

public final class VipSizeAdapter extends ListAdapter<DataVarietyModel, RecyclerView.ViewHolder> {
    public final SizeSelectionListener listener;
    /**
     * Set only while a selected item is bound and never cleared, so it holds the position of the
     * last selected row bound. Rows bind only as they come into view, and if several models are
     * selected the last one bound wins.
     */
    public int selectedPosition;

    public interface SizeSelectionListener {
        void onSizeSelected(int position);
    }
    public VipSizeAdapter(SizeSelectionListener interaction) {
      super(new SizeDiffCallback());
        this.listener = interaction;
    }

    /**
     * Variants match when b.f holds for their URLs; contents compare the whole models with b.f.
     */
    public static final class SizeDiffCallback extends DiffUtil.ItemCallback<DataVarietyModel> {
        @Override
        public boolean areItemsTheSame(@NotNull DataVarietyModel oldItem, @NotNull DataVarietyModel newItem) {
            return b.f(oldItem.getUrl(), newItem.getUrl());
        }

        @Override
        public boolean areContentsTheSame(@NotNull DataVarietyModel oldItem, @NotNull DataVarietyModel newItem) {
            return b.f(oldItem, newItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemHomeDotdBinding binding = ItemHomeDotdBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
        );
        return new SizeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;

        DataVarietyModel currentItem = getItem(position);

        ItemHomeDotdBinding sizeBinding = sizeViewHolder.binding;
        ViewExtensionsKt.setTextIfNotEmpty((PfTextView) sizeBinding.tvSize, currentItem.getText());
        ((PfTextView) sizeBinding.tvSize).setSelected(currentItem.selected);
        if (currentItem.selected) {
            selectedPosition = sizeViewHolder.getBindingAdapterPosition();
        }

        // A new listener, given this adapter and the holder, replaces any earlier one on this
        // recycled view.
        sizeViewHolder.itemView.setOnClickListener(new ClickDispatchListener(this, sizeViewHolder, 7));
    }

    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        static public final int VIEW_TYPE = 0;
        public ItemHomeDotdBinding binding;
        public SizeViewHolder(ItemHomeDotdBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
