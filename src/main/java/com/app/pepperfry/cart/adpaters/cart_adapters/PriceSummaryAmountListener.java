/*
 * Reacts to a checkbox in a price summary row. When the box is checked and a listener exists, it
 * shows the holder's amount in rupees; otherwise it shows the _0 string. In both branches it
 * notifies the adapter's listener if one is set.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.widget.CompoundButton;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;

public final class PriceSummaryAmountListener implements CompoundButton.OnCheckedChangeListener {
    public final PriceSummaryAdapter.PriceSummaryViewHolder holder;

    public PriceSummaryAmountListener(PriceSummaryAdapter.PriceSummaryViewHolder priceSummaryViewHolder) {
        this.holder = priceSummaryViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean z) {
        PriceSummaryAdapter priceSummaryAdapter = this.holder.adapter;
        // All three conditions must hold to show the amount: a listener exists, the row position
        // is below the list size, and the box is checked. For example, unchecking the box or
        // having no listener both lead to the zero text.
        if (priceSummaryAdapter.listener != null && priceSummaryAdapter.items.size() > this.holder.getBindingAdapterPosition() && z) {
            this.holder.tvAmount.setText(String.format(this.holder.tvAmount.getContext().getString(R.string.rupee_text), this.holder.amount));
            PriceSummary priceSummary = this.holder.adapter.items.get(this.holder.getBindingAdapterPosition());
            this.holder.getBindingAdapterPosition();
            priceSummaryAdapter.listener.onAmountSelected();
        } else {
            this.holder.tvAmount.setText(String.format(this.holder.tvAmount.getContext().getString(R.string.rupee_text), this.holder.tvAmount.getContext().getString(R.string._0)));
            PriceSummary priceSummary2 = this.holder.adapter.items.get(this.holder.getBindingAdapterPosition());
            this.holder.getBindingAdapterPosition();
            if (priceSummaryAdapter.listener != null) {
                priceSummaryAdapter.listener.onAmountSelected();
            }
        }
    }
}
