/*
 * Reports a checkbox change on a bought-together row to the adapter's interaction. It sends the
 * row position, the item's you-pay price as a whole number, a plus or minus string resource
 * depending on the new state, and the item's type, entity, parent and super-attribute values.
 * Nothing is reported if the row has no valid position, or if the price or type id is null.
 */
package com.app.pepperfry.vip.adapter;

import android.widget.CompoundButton;

import com.app.pepperfry.R;
import com.app.pepperfry.databinding.BoughtTogetherItemBinding;
import com.app.pepperfry.vip.models.obt.ObtModel;

import org.jetbrains.annotations.NotNull;

public final class BoughtTogetherCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BoughtTogetherAdapter.BoughtTogetherViewHolder holder=this.holder;
        BoughtTogetherAdapter adapter=this.adapter;
        ObtModel obtModel= this.obtModel;
        BoughtTogetherItemBinding binding=this.binding;
        // -1 is RecyclerView.NO_POSITION; the size check also drops events from a row whose
        // position is past the end of the current list.
        if (holder.getBindingAdapterPosition() != -1 && adapter.getCurrentList().size() > holder.getBindingAdapterPosition()) {
            if (isChecked) {
                Number youPayPrice=obtModel.getYouPayPrice();
                if (obtModel.getYouPayPrice() != null) {
                    // intValue drops any fraction, so a price of 1499.99 is sent as 1499.
                    int i= youPayPrice.intValue();
                    String str=obtModel.getTypeId();
                    if (obtModel.getTypeId() != null) {
                        // A null super-attribute code is sent as an empty string.
                        adapter.interaction.onSelectionChanged(holder.getBindingAdapterPosition(), i, binding.getRoot().getResources().getString(R.string.plus_), str, String.valueOf(obtModel.getEntityId()), String.valueOf(obtModel.getParentId()), obtModel.getSuperAttributeCode() != null ? obtModel.getSuperAttributeCode() : "");
                        // These returns keep the checked case from falling through to the minus
                        // branch below.
                        return;
                    }
                    return;
                }
                return;
            }
            // Unchecked path: the same values as above, sent with the minus resource instead of
            // plus.
            Number youPayPrice=obtModel.getYouPayPrice();
            if (obtModel.getYouPayPrice() != null) {
                int i=youPayPrice.intValue();
                String str=obtModel.getTypeId();
                if (obtModel.getTypeId() != null) {
                    adapter.interaction.onSelectionChanged(holder.getBindingAdapterPosition(), i, binding.getRoot().getResources().getString(R.string.minus_), str, String.valueOf(obtModel.getEntityId()), String.valueOf(obtModel.getParentId()), obtModel.getSuperAttributeCode() != null ? obtModel.getSuperAttributeCode() : "");
                }
            }
        }
    }

    /**
     * Captures the holder, adapter, item and binding from the bind that created this listener.
     */
    public BoughtTogetherCheckListener(BoughtTogetherAdapter.BoughtTogetherViewHolder holder, BoughtTogetherAdapter adapter, ObtModel obtModel, BoughtTogetherItemBinding binding) {
        this.holder = holder;
        this.adapter = adapter;
        this.obtModel = obtModel;
        this.binding = binding;

    }

    @NotNull
    public final BoughtTogetherAdapter.BoughtTogetherViewHolder holder;

    @NotNull
    public final BoughtTogetherAdapter adapter;

    @NotNull
    public final ObtModel obtModel;

    @NotNull
    public final BoughtTogetherItemBinding binding;
}
