/*
 * Fills the tenure table inside a bank row from a list of StandardEmiCost entries. Row 0 is a
 * header whose content stays as inflated. Every other row shows tenure, interest rate, interest
 * paid, discount and monthly installment through the format helpers.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.databinding.VipEmiChildBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.emi.StandardEmiCost;

import org.jetbrains.annotations.NotNull;

public final class VipEmiTenureAdapter extends ListAdapter<StandardEmiCost, RecyclerView.ViewHolder> {
    public VipEmiTenureAdapter() {
        super(new TenureDiffCallback());
    }


    /**
     * Rows match when b.f holds for their tenures, and their contents match when b.f holds for the
     * whole entries.
     */
    public static final class TenureDiffCallback extends DiffUtil.ItemCallback<StandardEmiCost> {
        @Override
        public boolean areItemsTheSame(@NotNull StandardEmiCost oldItem, @NotNull StandardEmiCost newItem) {
            return b.f(oldItem.getTenure(), newItem.getTenure());
        }

        @Override
        public boolean areContentsTheSame(@NotNull StandardEmiCost oldItem, @NotNull StandardEmiCost newItem) {
            return b.f(oldItem, newItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VipEmiChildBinding binding = VipEmiChildBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
        );
        return new TenureViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final TenureViewHolder tenureViewHolder = (TenureViewHolder) holder;
        StandardEmiCost currentItem = getItem(position);

        VipEmiChildBinding childBinding = tenureViewHolder.binding;
        // The check uses the holder's current adapter position, not the position argument.
        // Position 0 holds the header entry that VipEmiBankAdapter inserts, so no text is written
        // there.
        if (tenureViewHolder.getBindingAdapterPosition() != 0) {
            ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvTenure, currentItem.getTenure());
            // A null rate leaves an empty string; otherwise the formatDecimal result gets a
            // percent sign appended, so a rate of 12.5 shows as its formatted value followed by
            // "%".
            ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvInterestPerc, currentItem.getInterestRate() != null ? String.format("%s%s", FormatExtensionsKt.formatDecimal(currentItem.getInterestRate()), "%") : "");
            ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvInterest, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getInterestPaid())));
            // A discount of exactly zero shows "-" instead of a formatted zero price; any other
            // value is turned into a string and passed through formatPriceString.
            if (currentItem.getEmiDiscount() != null && currentItem.getEmiDiscount() == 0) {
                ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvDiscount, "-");
            } else {
                ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvDiscount, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getEmiDiscount())));
            }
            // The monthly installment, like interest paid, is turned into a string before
            // formatPriceString formats it as a price.
            ViewExtensionsKt.setTextIfNotEmpty(childBinding.tvEmi, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getMonthlyInstallments())));
        }
    }

    public final class TenureViewHolder extends RecyclerView.ViewHolder {
     public final VipEmiChildBinding binding;

        public TenureViewHolder(VipEmiChildBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
