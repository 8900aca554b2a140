/*
 * Binds the tenure rows of one bank's EMI table: tenure, interest rate, interest paid, discount
 * and monthly instalment. The row at binding position 0 is never filled in, which is why
 * EmiBankAdapter puts a placeholder entry first in each list. Rows are matched by tenure when a
 * new list is diffed.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.VipEmiChildBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.emi.NoCostEmi;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * Adapter to bind emi details
 */
public final class EmiTenureAdapter extends ListAdapter<NoCostEmi, RecyclerView.ViewHolder> {
    public EmiTenureAdapter() {
        super(new EmiTenureAdapter.EmiTenureDiffCallback());
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        EmiTenureViewHolder topSellerViewHolder = (EmiTenureViewHolder) holder;
        NoCostEmi currentItem = getItem(position);

        VipEmiChildBinding binding = topSellerViewHolder.binding;
        // Row 0 keeps whatever its inflated layout shows; every other position is filled from the
        // item.
        if(topSellerViewHolder.getBindingAdapterPosition() != 0) {
            PfTextView tvTenure = binding.tvTenure;
            ViewExtensionsKt.setTextIfNotEmpty(tvTenure, currentItem.getTenure());

            PfTextView tvInterestPerc = binding.tvInterestPerc;
            Double interestRate = currentItem.getInterestRate();
            // A null rate leaves the text null. Otherwise the formatted rate gets a percent sign,
            // so if formatDecimal gives "12.5" the text becomes "12.5%".
            String string = interestRate == null ? null : String.format("%s%s", FormatExtensionsKt.formatDecimal(interestRate.doubleValue()), "%");
            ViewExtensionsKt.setTextIfNotEmpty(tvInterestPerc, string);

            PfTextView tvInterest = binding.tvInterest;
            ViewExtensionsKt.setTextIfNotEmpty(tvInterest, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getInterestPaid())));

            // The null check comes first so comparing with 0 never unboxes null. A zero discount
            // is shown as "-", and a null discount takes the else branch.
            if (currentItem.getEmiDiscount() != null && currentItem.getEmiDiscount() == 0) {
                PfTextView tvDiscount = binding.tvDiscount;
                ViewExtensionsKt.setTextIfNotEmpty(tvDiscount, "-");
            } else {
                PfTextView tvDiscount = binding.tvDiscount;
                ViewExtensionsKt.setTextIfNotEmpty(tvDiscount, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getEmiDiscount())));
            }
            PfTextView tvEmi = binding.tvEmi;
            // The monthly instalment is formatted the same way as the interest and discount
            // amounts.
            ViewExtensionsKt.setTextIfNotEmpty(tvEmi, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getMonthlyInstallments())));
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new EmiTenureViewHolder(VipEmiChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Diff callback for EmiTenureAdapter
     */
    public final static class EmiTenureDiffCallback extends DiffUtil.ItemCallback<NoCostEmi> {

        @Override
        public final boolean areContentsTheSame(@NotNull NoCostEmi oldItem, @NotNull NoCostEmi newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(@NotNull NoCostEmi oldItem, @NotNull NoCostEmi newItem) {
            // Two entries are the same row when their tenures are equal; their full contents are
            // compared with equals.
            return Objects.equals(oldItem.getTenure(), newItem.getTenure());
        }
    }

    /**
     * View Holder class for EmiTenureAdapter
     */
    public final class EmiTenureViewHolder extends RecyclerView.ViewHolder {


        public final VipEmiChildBinding binding;

        /**
         * The holder keeps only the binding and has no adapter or listener state.
         */
        public EmiTenureViewHolder(VipEmiChildBinding binding) {
            super(binding.root);
            this.binding = binding;

        }
    }
}
