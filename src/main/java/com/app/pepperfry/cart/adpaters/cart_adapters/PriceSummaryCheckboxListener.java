/*
 * When a price summary checkbox changes, notifies the adapter's callback through
 * onPriceSummaryChanged, whether the box was checked or unchecked.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.widget.CompoundButton;

import com.app.pepperfry.cart.models.cart_models.PriceSummary;

public final class PriceSummaryCheckboxListener implements CompoundButton.OnCheckedChangeListener {
    public final PriceSummaryAdapter.PriceSummaryViewHolder holder;

    public PriceSummaryCheckboxListener(PriceSummaryAdapter.PriceSummaryViewHolder priceSummaryViewHolder) {
        this.holder = priceSummaryViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean z) {
        PriceSummaryAdapter priceSummaryAdapter = this.holder.adapter;
        if (priceSummaryAdapter.callback != null) {
            // The position must be at least zero and below the list size before the list is read.
            // This skips a holder that has no valid position in the list.
            if (this.holder.getBindingAdapterPosition() >= 0 && priceSummaryAdapter.items.size() > this.holder.getBindingAdapterPosition()) {
                PriceSummary priceSummary = this.holder.adapter.items.get(this.holder.getBindingAdapterPosition());
                this.holder.getBindingAdapterPosition();
                this.holder.adapter.callback.onPriceSummaryChanged();
            }
        }
    }
}
