/*
 * Binds one row per bank, showing its name and logo. Each row also holds a nested tenure list
 * driven by its own EmiTenureAdapter. On every bind the bank's tenure list is given a leading
 * placeholder entry, handed to the nested adapter, and the row is reset to collapsed with the down
 * chevron. Taps on a row go to a FilterClickListener that receives the bank model, holder and
 * binding.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.VipEmiParentBinding;
import com.app.pepperfry.filter.adapter.FilterClickListener;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.emi.NoCostEmi;
import com.app.pepperfry.vip.models.emi.NoCostEmiModifiedModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

/**
 * Adapter to bind bank information
 */
public final class EmiBankAdapter extends ListAdapter<NoCostEmiModifiedModel, RecyclerView.ViewHolder> {
    public EmiBankAdapter() {
        super(new EmiBankAdapter.EmiBankDiffCallback());
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        EmiBankViewHolder bankViewHolder = (EmiBankViewHolder) holder;
        NoCostEmiModifiedModel currentItem = getItem(position);

        VipEmiParentBinding binding = bankViewHolder.binding;
        PfTextView tvBankName = binding.tvBankName;
        ViewExtensionsKt.setTextIfNotEmpty(tvBankName, currentItem.bankName);

        List<NoCostEmi> noCostEmi = currentItem.subList;
        Integer zero = 0;
        // The tenure adapter leaves its first row unbound, so a placeholder row is put in front
        if (!noCostEmi.isEmpty() && !noCostEmi.get(0).isAdded) {
            noCostEmi.add(0, new NoCostEmi(zero, zero, Double.valueOf(0.0), zero, zero));
        }
        bankViewHolder.rowAdapter.submitList(noCostEmi);

        // Each bind resets the row to collapsed, with the list hidden and the down chevron shown,
        // so a recycled row never opens expanded.
        currentItem.isExpanded = false;
        RecyclerView rvTenureList = binding.rvTenureList;

        ViewExtensionsKt.hide(rvTenureList);

        AppCompatImageView imgChevronDown = binding.imgChevronDown;
        ViewExtensionsKt.setImageResource(imgChevronDown, R.drawable.ic_icon_chevron_down);

        // The row model, holder and binding are passed so the listener can act on this row's own
        // views and state.
        bankViewHolder.itemView.setOnClickListener(new FilterClickListener(currentItem, bankViewHolder, binding, 1));
        AppCompatImageView imgBankLogo = binding.imgBankLogo;

        // The logo URL is the position-based base URL, then "images/", then the bank's image name
        // with ".png".
        ViewExtensionsKt.loadImage(imgBankLogo, ImageUrls.getBaseUrl(bankViewHolder.getBindingAdapterPosition()) + "images/" + currentItem.image + ".png", false);
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new EmiBankViewHolder(VipEmiParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Diff callback for EmiBankAdapter
     */
    public final static class EmiBankDiffCallback extends DiffUtil.ItemCallback<NoCostEmiModifiedModel> {

        @Override
        public final boolean areItemsTheSame(@NotNull NoCostEmiModifiedModel oldItem, @NotNull NoCostEmiModifiedModel newItem) {
            // Rows match by bank name; a model's contents are compared through its own equals.
            return Objects.equals(oldItem.bankName, newItem.bankName);
        }

        @Override
        public final boolean areContentsTheSame(@NotNull NoCostEmiModifiedModel oldItem, @NotNull NoCostEmiModifiedModel newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * View Holder class for EmiBankAdapter
     */
    public final class EmiBankViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final VipEmiParentBinding binding;

        /**
         * Each holder creates its tenure adapter once and reuses it on every later bind, so only
         * submitList is needed per bind.
         */
        public EmiBankViewHolder(@NotNull VipEmiParentBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.rowAdapter = new EmiTenureAdapter();
            binding.rvTenureList.setAdapter(this.rowAdapter);
        }

        @NotNull
        public final EmiTenureAdapter rowAdapter;

    }
}
