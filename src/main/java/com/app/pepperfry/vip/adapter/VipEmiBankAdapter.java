/*
 * Shows one row per bank with its name, logo and a collapsed list of EMI tenures. On each bind the
 * adapter prepares the bank's tenure list, gives it to the VipEmiTenureAdapter that every bank
 * holder owns, and resets the row to collapsed. A tap on the row goes to an EmiBankClickListener
 * built at bind time with that row's model and binding.
 */
package com.app.pepperfry.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutNew.delegate.EmiBankClickListener;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.databinding.VipEmiParentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.emi.StandardEmiCost;
import com.app.pepperfry.vip.models.emi.StandardEmiModifiedModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VipEmiBankAdapter extends ListAdapter<StandardEmiModifiedModel, RecyclerView.ViewHolder> {

    public VipEmiBankAdapter() {
        super(new BankDiffCallback());
    }

    /**
     * Rows keep their identity when b.f holds for the bank names; the contents check runs b.f on
     * the whole models.
     */
    public static final class BankDiffCallback extends DiffUtil.ItemCallback<StandardEmiModifiedModel> {
        @Override
        public boolean areItemsTheSame(@NotNull StandardEmiModifiedModel oldItem, @NotNull StandardEmiModifiedModel newItem) {
            return b.f(oldItem.bankName, newItem.bankName);
        }

        @Override
        public boolean areContentsTheSame(@NotNull StandardEmiModifiedModel oldItem, @NotNull StandardEmiModifiedModel newItem) {
            return b.f(oldItem, newItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VipEmiParentBinding binding = VipEmiParentBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
        );
        return new BankViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final BankViewHolder bankViewHolder = (BankViewHolder) holder;

        StandardEmiModifiedModel currentItem = getItem(position);

        VipEmiParentBinding emiBinding = bankViewHolder.binding;
        ViewExtensionsKt.setTextIfNotEmpty(emiBinding.tvBankName, currentItem.bankName);
        List<StandardEmiCost> subList = currentItem.subList;
        Integer zero = 0;
        // The tenure list starts with a header row, which the tenure adapter leaves unbound
        if (!subList.isEmpty() && !subList.get(0).isAdded) {
            // The insert changes the model's own subList, so a later rebind of the same model
            // finds the new entry at index 0, and the guard stops a second header only when that
            // entry reports isAdded. An empty list gets no header and is submitted unchanged.
            subList.add(0, new StandardEmiCost(zero, zero, Double.valueOf(0.0), zero, "", zero, true));
        }
        bankViewHolder.emiAdapter.submitList(subList);
        // Every bind forces the row collapsed, hiding the tenure list and showing the down
        // chevron, so a recycled holder never shows the previous bank's expanded state.
        currentItem.expanded = false;
        ViewExtensionsKt.hide(emiBinding.rvTenureList);
        ViewExtensionsKt.setImageResource(emiBinding.imgChevronDown, R.drawable.ic_icon_chevron_down);
        // The logo path is the base URL, then images/, then the image name and .png; an image of
        // "abc" gives base + "images/abc.png".
        ViewExtensionsKt.loadImage(emiBinding.imgBankLogo, ImageUrls.getBaseUrl(bankViewHolder.getBindingAdapterPosition()) + "images/" + currentItem.image + ".png", false);
        // setOnClickListener replaces the listener left by whatever item this holder showed
        // before, so taps act on the current model and binding.
        bankViewHolder.itemView.setOnClickListener(new EmiBankClickListener(currentItem, emiBinding, 5));
    }

    /**
     * Each holder creates its tenure adapter once and attaches it to rvTenureList; later binds
     * only submit a new list to it.
     */
    public  final class BankViewHolder extends RecyclerView.ViewHolder {
        static public final int VIEW_TYPE = 0;
        public final VipEmiParentBinding binding;
        public final VipEmiTenureAdapter emiAdapter;
        public BankViewHolder(VipEmiParentBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.emiAdapter = new VipEmiTenureAdapter();
            this.binding.rvTenureList.setAdapter(emiAdapter);
        }
    }
}
