/*
 * Handles the delete panel's confirm button: it reports the row's entity id with the delete text's
 * selected state, then hides the panel and resets selectedPosition to -1.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;

import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.databinding.ItemAddressListRdBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

/**
 * Confirms the delete prompt of an address item and hides the prompt.
 */
public final class SelectClickListener implements View.OnClickListener {

    public final CheckoutAddressAdapter.AddressViewHolder holder;
    public final ShippingBillingAddress item;
    public final ItemAddressListRdBinding binding;
    public final CheckoutAddressAdapter adapter;

    public SelectClickListener(CheckoutAddressAdapter.AddressViewHolder holder, ShippingBillingAddress item, ItemAddressListRdBinding binding, CheckoutAddressAdapter adapter) {
        this.holder = holder;
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        // No notifyDataSetChanged follows; the panel is hidden on this view directly, and later
        // binds read the reset selectedPosition of -1.
        holder.interaction.onAddressSelected(item.getEntityId(), binding.tvDelete.isSelected());
        ViewExtensionsKt.hide(binding.clDelete);
        adapter.selectedPosition = -1;
    }
}
