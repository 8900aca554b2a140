/*
 * Shows one row per bank EMI plan, each with the bank logo and a nested TenureAdapter list of
 * tenure options. onBindViewHolder pushes a plan's options into that row's nested adapter, and a
 * click on the arrow image expands or collapses the nested list in place. BankEmiPlanDiff lets
 * ListAdapter decide which rows to rebind when a new plan list is submitted.
 */
package com.app.pepperfry.emi.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.emi.model.EmiBankPlan;
import com.app.pepperfry.emi.model.EmiOptionModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BankEmiPlanAdapter extends ListAdapter<EmiBankPlan, RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // onCreateViewHolder builds only BankEmiPlanViewHolder, so this cast holds for every
        // holder.
        BankEmiPlanViewHolder bankEmiPlanViewHolder = (BankEmiPlanViewHolder) holder;
        b.m(bankEmiPlanViewHolder, "holder");
        EmiBankPlan emiBankPlan = getItem(position);
        b.l(emiBankPlan, "getItem(position)");
        ImageView ivBankLogo = bankEmiPlanViewHolder.itemView.findViewById(ViewIds.icBankLogo);
        ViewExtensionsKt.loadImage(ivBankLogo, emiBankPlan.getBankLogo(), false);
        List<EmiOptionModel> optionList = emiBankPlan.getOptions();
        // A null option list clears the nested list, so it never keeps options from another
        // bank bound to this holder.
        if (optionList != null) {
            ListAdapter<EmiOptionModel, RecyclerView.ViewHolder> emiOptionAdapter = bankEmiPlanViewHolder.tenureAdapter;
            // submitList ignores a list that is the same instance as the current one, so the
            // options are copied into a new list on each bind, and the nested diff runs every
            // time.
            List<EmiOptionModel> finalList = CollectionsKt.toMutableList(optionList);
            emiOptionAdapter.submitList(finalList);
        } else {
            bankEmiPlanViewHolder.tenureAdapter.submitList(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        b.m(parent, "parent");
        return new BankEmiPlanViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_bank_wise_emi_plan, false));
    }

    public final class BankEmiPlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Each row owns its nested adapter, so rebinding a recycled holder replaces that adapter's
         * list instead of creating a new adapter.
         */
        public final TenureAdapter tenureAdapter = new TenureAdapter();

        {
            // This initializer runs after super(view) has set itemView and after tenureAdapter's
            // field initializer, so both are ready; it wires the nested list once per holder
            // rather than on every bind.
            int rvTenureList = ViewIds.rvTenureList;
            int ivTenureToggleImage = ViewIds.ivTenureToggleImage;
            RecyclerView recyclerView = itemView.findViewById(rvTenureList);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(tenureAdapter);
            ImageView tenuToggle = itemView.findViewById(ivTenureToggleImage);
            // The holder itself is the listener, so the toggle acts on whichever plan this holder
            // currently shows.
            tenuToggle.setOnClickListener(this);
        }

        public BankEmiPlanViewHolder(View view) {
            super(view);
        }

        // Toggles the tenure list and flips the arrow icon accordingly.
        @Override
        public void onClick(View view) {
            int rvTenureList = ViewIds.rvTenureList;
            int ivTenureToggleImage = ViewIds.ivTenureToggleImage;
            // The expanded state is not stored anywhere: it is read from the nested list's current
            // visibility, and a missing list counts as collapsed, which leads to the show branch.
            boolean tenuListVisible = itemView.<RecyclerView>findViewById(rvTenureList) != null && itemView.<RecyclerView>findViewById(rvTenureList).getVisibility() == View.VISIBLE;
            if (tenuListVisible) {
                ViewExtensionsKt.hide(itemView.findViewById(rvTenureList));
                itemView.<ImageView>findViewById(ivTenureToggleImage).setImageResource(R.drawable.ic_arrow_down_black);
            } else {
                ViewExtensionsKt.show(itemView.findViewById(rvTenureList));
                itemView.<ImageView>findViewById(ivTenureToggleImage).setImageResource(R.drawable.ic_arrow_up_black);
            }
        }
    }

    public static final class BankEmiPlanDiff extends DiffUtil.ItemCallback {

        /**
         * Row identity hands b.f the whole plans, while areContentsTheSame hands it only the bank
         * name and logo.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            EmiBankPlan oldEmiBankPlan = (EmiBankPlan) oldItem;
            EmiBankPlan newEmiBankPlan = (EmiBankPlan) newItem;
            b.m(oldEmiBankPlan, "oldItem");
            b.m(newEmiBankPlan, "newItem");
            return b.f(oldEmiBankPlan, newEmiBankPlan);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            EmiBankPlan oldEmiBankPlan = (EmiBankPlan) oldItem;
            EmiBankPlan newEmiBankPlan = (EmiBankPlan) newItem;
            b.m(oldEmiBankPlan, "oldItem");
            b.m(newEmiBankPlan, "newItem");
            return b.f(oldEmiBankPlan.getBankName(), newEmiBankPlan.getBankName()) &&
                    b.f(oldEmiBankPlan.getBankLogo(), newEmiBankPlan.getBankLogo());
        }
    }

    public BankEmiPlanAdapter() {
        super(new BankEmiPlanDiff());
        SparseArray<TextView> selectedPlanView = new SparseArray<>();
    }
}
