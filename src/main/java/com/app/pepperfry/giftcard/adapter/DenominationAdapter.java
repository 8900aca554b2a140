/*
 * Lists denomination options, each row showing its value and either an add label or a quantity
 * stepper, depending on selectedQty. Taps on add, increase or decrease are reported to the
 * optional listener as a direction flag plus the bound OptionsModel. The adapter never changes
 * quantities itself, so a row changes only when a new list is submitted and the diff callback
 * finds it changed. Rows are matched across lists by getKey().
 */
package com.app.pepperfry.giftcard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import android.view.LayoutInflater;
import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.model.OptionsModel;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DenominationAdapter extends ListAdapter<OptionsModel, DenominationAdapter.DenominationViewHolder> {

    /**
     * May be null. Holders still receive taps in that case, but the taps are dropped.
     */
    @Nullable
    public final OnDenominationChangeListener listener;

    public DenominationAdapter(@Nullable OnDenominationChangeListener listener) {
        super(new DenominationDiffCallback());
        this.listener = listener;
    }

    @Override
    public DenominationViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent,
            int viewType
    ) {
        b.m(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new DenominationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.denomination_item, parent, false));
    }

    @Override
    public void onBindViewHolder(
            @NotNull DenominationViewHolder holder,
            int position
    ) {
        b.m(holder, "holder");

        OptionsModel item = getItem(position);
        b.l(item, "getItem(position)");
        OptionsModel denomination = item;
        View view = holder.itemView;
        ((PfTextView) view.findViewById(ViewIds.tvValue)).setText(denomination.getValue());
        // Any positive quantity shows the stepper. For example, selectedQty 2 shows decrease,
        // increase and the text 2, with the add label hidden; 0 or less takes the branch below.
        if (denomination.selectedQty > 0) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.viewQuantity);
            b.l(linearLayout, "viewQuantity");
            ViewExtensionsKt.setBackgroundDrawableRes(linearLayout, R.drawable.bg_denomination);
            ViewExtensionsKt.show2((AppCompatImageView) view.findViewById(ViewIds.ivDecrease));
            ViewExtensionsKt.show2((AppCompatImageView) view.findViewById(ViewIds.ivIncrease));
            ViewExtensionsKt.show2((PfTextView) view.findViewById(ViewIds.tvQuantity));
            ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvAdd));
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(ViewIds.viewItem);
            b.l(linearLayout2, "viewItem");
            ViewExtensionsKt.setBackgroundColorRes(linearLayout2, R.color.window_color);
            ((PfTextView) holder.itemView.findViewById(ViewIds.tvQuantity)).setText(String.valueOf(denomination.selectedQty));
            return;
        }
        // Reached for selectedQty 0 or less. Both branches set every toggled view and background
        // because holders are recycled, so a row last bound as selected must be reset here.
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(ViewIds.viewQuantity);
        b.l(linearLayout3, "viewQuantity");
        ViewExtensionsKt.setBackgroundColorRes(linearLayout3, R.color.window_color);
        ViewExtensionsKt.hide((AppCompatImageView) view.findViewById(ViewIds.ivDecrease));
        ViewExtensionsKt.hide((AppCompatImageView) view.findViewById(ViewIds.ivIncrease));
        ViewExtensionsKt.hide((PfTextView) view.findViewById(ViewIds.tvQuantity));
        ViewExtensionsKt.show2((PfTextView) view.findViewById(ViewIds.tvAdd));
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(ViewIds.viewItem);
        b.l(linearLayout4, "viewItem");
        ViewExtensionsKt.setBackgroundDrawableRes(linearLayout4, R.drawable.bg_window_color);
    }

    public final class DenominationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public DenominationViewHolder(
            @NotNull View view
        ) {
            super(view);
            b.m(DenominationAdapter.this, "this$0");
            // Click listeners are wired once per holder, with the holder itself handling all three
            // views. onClick tells them apart by view id.
            PfTextView tvAdd = (PfTextView) view.findViewById(ViewIds.tvAdd);
            View.OnClickListener onClickListener = this;
            tvAdd.setOnClickListener(onClickListener);
            AppCompatImageView ivIncrease = (AppCompatImageView) view.findViewById(ViewIds.ivIncrease);
            ivIncrease.setOnClickListener(onClickListener);
            AppCompatImageView ivDecrease = (AppCompatImageView) view.findViewById(ViewIds.ivDecrease);
            ivDecrease.setOnClickListener(onClickListener);
        }

        @Override
        public void onClick(@Nullable View view) {
            // Guards against taps that land while the row is being removed or rebound, when no
            // adapter position exists and getItem would fail.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            OptionsModel item = getItem(getBindingAdapterPosition());
            Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
            // Add and increase share one path and both report true. A null view or any other id
            // falls through.
            if ((valueOf != null && valueOf.intValue() == R.id.tvAdd) || (valueOf != null && valueOf.intValue() == R.id.ivIncrease)) {
                OnDenominationChangeListener listener = DenominationAdapter.this.listener;
                if (listener != null) {
                    b.l(item, "item");
                    int bindingAdapterPosition = getBindingAdapterPosition();
                    listener.onQuantityChanged(true, item);
                    return;
                }
                return;
            }
            // Decrease reports false and no lower bound is checked here, so any limit on the
            // quantity is left to the listener.
            if (valueOf != null && valueOf.intValue() == R.id.ivDecrease) {
                OnDenominationChangeListener listener = DenominationAdapter.this.listener;
                if (listener != null) {
                    b.l(item, "item");
                    int bindingAdapterPosition2 = getBindingAdapterPosition();
                    listener.onQuantityChanged(false, item);
                }
            }
        }
    }

    public static final class DenominationDiffCallback extends DiffUtil.ItemCallback<OptionsModel> {
        @Override
        public boolean areItemsTheSame(OptionsModel oldItem, OptionsModel newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Identity is the option key, so a row whose key is unchanged is updated in place
            // rather than removed and reinserted.
            return b.f(oldItem.getKey(), newItem.getKey());
        }

        @Override
        public boolean areContentsTheSame(@NotNull OptionsModel oldItem, @NotNull OptionsModel newItem) {
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            // Contents compare whole OptionsModel objects, so whether a new selectedQty triggers a
            // rebind depends on how OptionsModel defines equality.
            return b.f(oldItem, newItem);
        }
    }

    public interface OnDenominationChangeListener {
        /**
         * z is true for add or increase and false for decrease. optionsModel is the item bound at
         * the tapped position.
         */
        void onQuantityChanged(boolean z, @NotNull OptionsModel optionsModel);
    }
}
