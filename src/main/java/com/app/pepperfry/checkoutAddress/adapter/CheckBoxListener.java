/*
 * Listens for check changes on an address row's checkbox and, only while that row's rbClick
 * control is checked, passes the state of the CheckBox inside layoutWhatsUpPromotion to the view
 * holder's interaction callback.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.databinding.ItemAddressListRdBinding;

public final class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemAddressListRdBinding binding;
    public final CheckoutAddressAdapter.AddressViewHolder owner;

    /**
     * The row binding and its holder are both kept, so the callback can read the row's controls
     * and reach the holder's interaction when an event fires.
     */
    public CheckBoxListener(ItemAddressListRdBinding binding, CheckoutAddressAdapter.AddressViewHolder addressViewHolder) {
        this.binding = binding;
        this.owner = addressViewHolder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemAddressListRdBinding itemBinding = this.binding;
        CheckoutAddressAdapter.AddressViewHolder addressViewHolder = this.owner;
        b.m(itemBinding, "$this_apply");
        b.m(addressViewHolder, "this$0");
        // The checkbox state is only forwarded while this address is the selected one.
        if (itemBinding.rbClick.isChecked()) {
            // The forwarded value is read back from the CheckBox inside layoutWhatsUpPromotion,
            // not taken from the isChecked argument.
            addressViewHolder.interaction.onCheckoutToggle(((CheckBox) itemBinding.layoutWhatsUpPromotion.b).isChecked());
        }
    }
}
