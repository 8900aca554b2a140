/*
 * Handles a tap on one address row, using the adapter, row view, holder and item captured when the
 * row was bound. It reads the adapter's selectionMode and the row's radio state. It then does one
 * of three things: reports the tapped position, asks the host to add a new address, or moves the
 * adapter's selection to this item and rebinds the list. A tap on a row whose radio is already
 * checked does nothing, and so does any selectionMode other than "0" or "1".
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;
import android.widget.RadioButton;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressListAdapter adapter;
    public final View itemView;
    public final AddressListAdapter.AddressViewHolder viewHolder;
    public final ShippingBillingAddress addressItem;

    public AddressClickListener(AddressListAdapter adapter, View itemView, AddressListAdapter.AddressViewHolder viewHolder, ShippingBillingAddress addressItem) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.viewHolder = viewHolder;
        this.addressItem = addressItem;
    }

    @Override
    public final void onClick(View view) {
        AddressListAdapter adapter = this.adapter;
        View itemView = this.itemView;
        AddressListAdapter.AddressViewHolder viewHolder = this.viewHolder;
        ShippingBillingAddress coAddressListModelItem = this.addressItem;
        b.m(adapter, "this$0");
        b.m(itemView, "$this_apply");
        b.m(viewHolder, "this$1");
        b.m(coAddressListModelItem, "$coAddressListModelItem");
        // In mode "0" a tap only reports the holder's position, and getBindingAdapterPosition
        // gives RecyclerView.NO_POSITION once the holder is no longer bound.
        if (b.f(adapter.selectionMode, "0") && !((RadioButton) itemView.findViewById(ViewIds.rbclick)).isChecked()) {
            // The radio is left unchecked here; it turns on only when a later bind finds status
            // "1" on this item.
            viewHolder.interaction.onPositionSelected(viewHolder.getBindingAdapterPosition());
            ((RadioButton) itemView.findViewById(ViewIds.rbclick)).setChecked(false);
        } else if (b.f(adapter.selectionMode, "1") && !((RadioButton) itemView.findViewById(ViewIds.rbclick)).isChecked()) {
            // isNonServiceable also needs editMode "0", so with any other editMode every address
            // is selectable here.
            if (viewHolder.isNonServiceable(coAddressListModelItem.getCountry(), coAddressListModelItem.getCountryId(), coAddressListModelItem.getPostalcode())) {
                viewHolder.interaction.onAddNewAddress();
            } else {
                adapter.selectedAddressId = String.valueOf(coAddressListModelItem.getEntityId());
                viewHolder.interaction.onAddressChanged(coAddressListModelItem);
                // Every row is rebound because the previously checked row must be cleared, and
                // each bind re-reads selectedAddressId.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
