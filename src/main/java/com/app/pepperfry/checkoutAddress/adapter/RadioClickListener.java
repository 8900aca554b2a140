/*
 * Handles the delete text of an address row. When checked is true, it reports the entity id as
 * selected and closes any delete panel; otherwise it opens this row's delete panel. Either way
 * notifyDataSetChanged rebinds every row, so the panels follow the new selectedPosition.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;

import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;

/**
 * Notifies the interaction directly when {@code checked} is set, otherwise shows the delete prompt for this item.
 */
public final class RadioClickListener implements View.OnClickListener {

    /**
     * Set by the adapter for the last shipping address, the last billing address or a default
     * address.
     */
    public final boolean checked;
    public final CheckoutAddressAdapter.AddressViewHolder holder;
    public final ShippingBillingAddress item;
    public final CheckoutAddressAdapter adapter;

    public RadioClickListener(boolean checked, CheckoutAddressAdapter.AddressViewHolder holder, ShippingBillingAddress item, CheckoutAddressAdapter adapter) {
        this.checked = checked;
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        if (checked) {
            holder.interaction.onAddressSelected(item.getEntityId(), checked);
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = holder.getBindingAdapterPosition();
        }
        adapter.notifyDataSetChanged();
    }
}
