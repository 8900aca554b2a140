/*
 * Renders a bank's EMI tenure table: position 0 is a header row built from string resources, and
 * each later position shows one EmiOptionModel's tenure, rate, interest, installment and discount.
 * getItemViewType gives position 0 its own type, so the header styling stays on that holder, and
 * onBindViewHolder picks the header or data layout by the bound position. The option at position 0
 * is never displayed, because its slot holds the header. TenureDiff decides which rows ListAdapter
 * rebinds when a new list arrives.
 */
package com.app.pepperfry.emi.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.emi.model.EmiOptionModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class TenureAdapter extends ListAdapter<EmiOptionModel, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        b.m(parent, "parent");
        return new TenureViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_emi_tenure, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of four options gives types 1, 0, 0, 0, which keeps the header-styled
        // holder out of the data rows' pool.
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // Only TenureViewHolder is ever created, so the cast holds.
        TenureViewHolder tenureViewHolder = (TenureViewHolder) holder;
        b.m(tenureViewHolder, "holder");
        EmiOptionModel options = getItem(position);
        b.l(options, "getItem(position)");
        EmiOptionModel emiOptionModel = options;
        View itemView = tenureViewHolder.itemView;
        // The first row is rendered as the column header.
        if (tenureViewHolder.getBindingAdapterPosition() == 0) {
            ((PfTextView) itemView.findViewById(ViewIds.tvTenure)).setText(itemView.getContext().getString(R.string.tenure));
            ((PfTextView) itemView.findViewById(ViewIds.tvInterestPercent)).setText(itemView.getContext().getString(R.string.interest_percent));
            ((PfTextView) itemView.findViewById(ViewIds.tvInterestValue)).setText(itemView.getContext().getString(R.string.interest_val));
            ((PfTextView) itemView.findViewById(ViewIds.tvTotalEmiPayment)).setText(itemView.getContext().getString(R.string.emi));
            ((PfTextView) itemView.findViewById(ViewIds.tvDiscount)).setText(itemView.getContext().getString(R.string.discount));

            // The title appearance goes first and the custom typeface after it, so the typeface
            // carried by the appearance does not replace the custom one.
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvTenure), "tvTenure");
            ViewExtensionsKt.setTextAppearanceCompat(itemView.<PfTextView>findViewById(ViewIds.tvTenure), itemView.getContext(), R.style.Text_Title);
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvInterestPercent), "tvInterestPercent");
            ViewExtensionsKt.setTextAppearanceCompat(itemView.<PfTextView>findViewById(ViewIds.tvInterestPercent), itemView.getContext(), R.style.Text_Title);
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvInterestValue), "tvInterestValue");
            ViewExtensionsKt.setTextAppearanceCompat(itemView.<PfTextView>findViewById(ViewIds.tvInterestValue), itemView.getContext(), R.style.Text_Title);
            b.l(itemView.<PfTextView>findViewById(ViewIds.tvTotalEmiPayment), "tvTotalEmiPayment");
            ViewExtensionsKt.setTextAppearanceCompat(itemView.<PfTextView>findViewById(ViewIds.tvTotalEmiPayment), itemView.getContext(), R.style.Text_Title);
            itemView.<PfTextView>findViewById(ViewIds.tvTenure).setCustomTypeface(9);
            itemView.<PfTextView>findViewById(ViewIds.tvInterestPercent).setCustomTypeface(9);
            itemView.<PfTextView>findViewById(ViewIds.tvInterestValue).setCustomTypeface(9);
            itemView.<PfTextView>findViewById(ViewIds.tvTotalEmiPayment).setCustomTypeface(9);
        } else {

            // Data rows set only text. The header row has its own view type, so a holder styled
            // as the header is never rebound here.
            itemView.<PfTextView>findViewById(ViewIds.tvTenure).setText(emiOptionModel.getTenure());
            itemView.<PfTextView>findViewById(ViewIds.tvInterestPercent).setText(emiOptionModel.getRate());
            // The interest goes through withRupeeSymbol only when it is non-null; a null interest
            // is passed to setText as null.
            String interestValue = emiOptionModel.getInterest();
            if (interestValue != null) {
                interestValue = FormatExtensionsKt.withRupeeSymbol(interestValue);
            }
            // If withRupeeSymbol yields null, the raw getInterest value is shown instead.
            itemView.<PfTextView>findViewById(ViewIds.tvInterestValue).setText(interestValue == null ? emiOptionModel.getInterest() : interestValue);
            // The installment is set as given, with no rupee formatting.
            itemView.<PfTextView>findViewById(ViewIds.tvTotalEmiPayment).setText(emiOptionModel.getInstallment());
            String discount;
            // Shows the placeholder "-- --" when the discount is exactly "0", is null, or formats
            // to null. Example: "0" and null give "-- --", while "0.00" does not equal "0", so it
            // goes through withRupeeSymbol just as "250" does. When all three tests fail, the
            // assignments inside the condition leave the formatted text in discount.
            if (kotlin.text.StringsKt.equals(emiOptionModel.getEmiDiscount(), "0", false) || (discount = emiOptionModel.getEmiDiscount()) == null || (discount = FormatExtensionsKt.withRupeeSymbol(discount)) == null) {
                discount = "-- --";
            }
            itemView.<PfTextView>findViewById(ViewIds.tvDiscount).setText(discount);
        }


    }

    public final class TenureViewHolder extends RecyclerView.ViewHolder {

        public TenureViewHolder(View view) {
            super(view);
        }
    }

    public static final class TenureDiff extends DiffUtil.ItemCallback {

        /**
         * Row identity hands b.f the whole option models, while areContentsTheSame hands it only
         * the rate and the tenure.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            EmiOptionModel oldEmiOptionModel = (EmiOptionModel) oldItem;
            EmiOptionModel newEmiOptionModel = (EmiOptionModel) newItem;
            b.m(oldEmiOptionModel, "oldItem");
            b.m(newEmiOptionModel, "newItem");
            return b.f(oldEmiOptionModel, newEmiOptionModel);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            EmiOptionModel oldEmiOptionModel = (EmiOptionModel) oldItem;
            EmiOptionModel newEmiOptionModel = (EmiOptionModel) newItem;
            b.m(oldEmiOptionModel, "oldItem");
            b.m(newEmiOptionModel, "newItem");
            return b.f(oldEmiOptionModel.getRate(), newEmiOptionModel.getRate()) &&
                    b.f(oldEmiOptionModel.getTenure(), newEmiOptionModel.getTenure());
        }
    }

    /**
     * ListAdapter uses TenureDiff on every submitList, including the fresh copies
     * BankEmiPlanAdapter pushes on each bind.
     */
    public TenureAdapter() {
        super(new TenureDiff());
    }
}
