/*
 * Shows one row per other-bank EMI plan, with the bank's logo and its minimum amount. Rows are
 * inflated from item_other_bank_emi and bound from getItem, and OtherBankDiff decides which rows
 * ListAdapter keeps, moves or rebinds when a new list is submitted.
 */
package com.app.pepperfry.emi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.emi.model.EmiOtherBankPlan;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import android.view.LayoutInflater;

public final class OtherBankAdapter extends ListAdapter<EmiOtherBankPlan, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        b.m(parent, "parent");
        // attachToRoot is false, so RecyclerView, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_bank_emi, parent, false);
        return new OtherBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // onCreateViewHolder only builds OtherBankViewHolder, so this cast always holds.
        OtherBankViewHolder otherBankViewHolder = (OtherBankViewHolder) holder;
        b.m(otherBankViewHolder, "holder");
        EmiOtherBankPlan item = getItem(position);
        b.l(item, "getItem(position)");
        EmiOtherBankPlan emiOtherBankPlan = item;
        View itemView = otherBankViewHolder.itemView;
        ImageView ivEmiBank = itemView.findViewById(ViewIds.ivEmiBank);
        ViewExtensionsKt.loadImage(ivEmiBank, emiOtherBankPlan.getLogo(), false);
        PfTextView pfTextView = itemView.findViewById(ViewIds.tvMinAmount);
        // Only the logo and the minimum amount are bound; in this file the bank name is used only
        // by OtherBankDiff.
        pfTextView.setText(emiOtherBankPlan.getMinAmount());
    }

    public final class OtherBankViewHolder extends RecyclerView.ViewHolder {

        public OtherBankViewHolder(View view) {
            super(view);
        }
    }

    public static final class OtherBankDiff extends DiffUtil.ItemCallback {

        /**
         * Row identity hands b.f only the bank names, while areContentsTheSame hands it the whole
         * plans.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            EmiOtherBankPlan oldEmiOtherBankPlan = (EmiOtherBankPlan) oldItem;
            EmiOtherBankPlan newEmiOtherBankPlan = (EmiOtherBankPlan) newItem;
            b.m(oldEmiOtherBankPlan, "oldItem");
            b.m(newEmiOtherBankPlan, "newItem");
            return b.f(oldEmiOtherBankPlan.getBankName(), newEmiOtherBankPlan.getBankName());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            EmiOtherBankPlan oldEmiOtherBankPlan = (EmiOtherBankPlan) oldItem;
            EmiOtherBankPlan newEmiOtherBankPlan = (EmiOtherBankPlan) newItem;
            b.m(oldEmiOtherBankPlan, "oldItem");
            b.m(newEmiOtherBankPlan, "newItem");
            return b.f(oldEmiOtherBankPlan, newEmiOtherBankPlan);
        }
    }

    /**
     * The diff callback is the only setup, and there is no view-type split, so all rows share one
     * holder pool.
     */
    public OtherBankAdapter() {
        super(new OtherBankDiff());
    }
}
