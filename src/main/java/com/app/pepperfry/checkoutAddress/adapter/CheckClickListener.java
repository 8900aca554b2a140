/*
 * Handles a tap on a whole address row. Only in flow "1", and only while the row's radio is still
 * unchecked, does a tap do anything: an address outside the service area sends the user to add a
 * new one, and any other address becomes the adapter's selection and is reported with its WhatsApp
 * opt-in.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.databinding.ItemAddressListRdBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the clicked address, or asks for a new one when it is outside the service area.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final CheckoutAddressAdapter adapter;
    public final ItemAddressListRdBinding binding;
    public final CheckoutAddressAdapter.AddressViewHolder holder;
    public final ShippingBillingAddress item;

    public CheckClickListener(CheckoutAddressAdapter adapter, ItemAddressListRdBinding binding, CheckoutAddressAdapter.AddressViewHolder holder, ShippingBillingAddress item) {
        this.adapter = adapter;
        this.binding = binding;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // Other flow types, and taps on the row that is already checked, do nothing.
        if (Intrinsics.areEqual(adapter.flowType, "1") && !binding.rbClick.isChecked()) {
            if (holder.isOutsideServiceArea(item.getCountry(), item.getCountryCode(), item.getPincode())) {
                holder.interaction.onAddAddress();
            } else {
                // The check box is first set from the item's own opt-in and then read back, so the
                // callback receives item.isWhatsappOptIn(). notifyDataSetChanged then rebinds
                // every row, so only the new selectedId shows as checked.
                adapter.selectedId = String.valueOf(item.getEntityId());
                ((CheckBox) binding.layoutWhatsUpPromotion.b).setChecked(item.isWhatsappOptIn());
                holder.interaction.onAddressChecked(item, ((CheckBox) binding.layoutWhatsUpPromotion.b).isChecked(), holder.getBindingAdapterPosition());
                adapter.notifyDataSetChanged();
            }
        }
    }
}
