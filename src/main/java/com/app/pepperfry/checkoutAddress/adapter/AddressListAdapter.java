/*
 * Renders saved addresses as a RecyclerView list whose row state depends on public string fields
 * that callers may set. Each bind builds the row text, checks the radio from status or
 * selectedAddressId depending on selectionMode, and wires edit, delete and row-tap listeners bound
 * to that item. A row tap goes through AddressClickListener, which may update selectedAddressId
 * and rebind all rows, and reports choices through AddressActionListener.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.BrandClickListener;
import com.app.pepperfry.cart.adpaters.cart_adapters.ItemClickListener;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class AddressListAdapter extends ListAdapter {
    public final AddressActionListener listener;
    /**
     * Entity id of the checked row outside mode "0"; AddressClickListener writes it on a valid tap
     * just before notifyDataSetChanged.
     */
    public String selectedAddressId;
    /**
     * In "0", rows are checked by status and taps only report positions. In "1", rows are checked
     * by selectedAddressId and taps change the selection. Any other value makes taps do nothing.
     */
    public String selectionMode;
    /**
     * Whenever this isn't "0", isNonServiceable returns false for every address.
     */
    public String editMode;
    public String defaultAddressId;
    public String preselectedAddressId;

    /**
     * Both callbacks apply the same b.f test to the whole old and new items, so the identity check
     * and the content check always give one answer.
     */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            ShippingBillingAddress oldItem = (ShippingBillingAddress) obj;
            ShippingBillingAddress newItem = (ShippingBillingAddress) obj2;
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            ShippingBillingAddress oldItem = (ShippingBillingAddress) obj;
            ShippingBillingAddress newItem = (ShippingBillingAddress) obj2;
            b.m(oldItem, "oldItem");
            b.m(newItem, "newItem");
            return b.f(oldItem, newItem);
        }
    }

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public AddressViewHolder(View view, AddressActionListener interaction) {
            super(view);
            b.m(AddressListAdapter.this, "this$0");
            b.m(interaction, "interaction");
            // The radio is made non-clickable so it never toggles itself. Its checked state comes
            // only from binding, and taps are handled by the clMain listener.
            this.interaction = interaction;
            ((RadioButton) itemView.findViewById(ViewIds.rbclick)).setClickable(false);
        }

        // Only checked when selectionMode is not "0" and editMode is "0": anything but a complete
        // Indian address with a valid pincode counts as non-serviceable.
        public final boolean isNonServiceable(String country, String cntryId, String postal_code) {
            boolean isNonServiceable;
            // This returns before any field is read, so null or blank fields never matter in mode
            // "0" or when editMode isn't "0".
            if (b.f(AddressListAdapter.this.selectionMode, "0") || (!b.f(AddressListAdapter.this.editMode, "0"))) {
                isNonServiceable = false;
            } else {
                // Country and id are trimmed and compared ignoring case. " india " with "in" and a
                // pincode that FieldValidator accepts is serviceable, while "Bharat", an empty id
                // or a rejected pincode is not.
                if ((FormatExtensionsKt.isNullOrEmpty(postal_code)) || FormatExtensionsKt.isNullOrEmpty(country) ||
                    FormatExtensionsKt.isNullOrEmpty(cntryId) || !FieldValidator.isValidPincode(postal_code) ||
                    (!kotlin.text.StringsKt.equals(country != null ? kotlin.text.StringsKt.trim(country).toString() : null, "India", true)) ||
                    (!kotlin.text.StringsKt.equals(cntryId != null ? kotlin.text.StringsKt.trim(cntryId).toString() : null, "IN", true))) {
                    isNonServiceable = true;
                } else {
                    isNonServiceable = false;
                }
            }
            return isNonServiceable;
        }

        public final AddressActionListener interaction;
    }

    public AddressListAdapter(AddressActionListener interaction) {
        super(new AddressDiffCallback());
        b.m(interaction, "interaction");
        // All five fields start as the same empty string, so row taps act only once selectionMode
        // is set to "0" or "1".
        String status = "";
        this.selectedAddressId = status;
        this.selectionMode = status;
        this.editMode = status;
        this.defaultAddressId = status;
        this.preselectedAddressId = status;
        this.listener = interaction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b.m(parent, "parent");
        // Inflates item_address_list without attaching it, since RecyclerView adds the row itself;
        // every holder gets the same listener.
        return new AddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false), this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder holder2 = (AddressViewHolder) holder;
        b.m(holder2, "holder");
        final AddressListAdapter adapter = AddressListAdapter.this;
        Object item = adapter.getItem(position);
        b.l(item, "getItem(position)");
        final ShippingBillingAddress coAddressListModelItem = (ShippingBillingAddress) item;
        View itemView = holder2.itemView;
        PfTextView tvTypeAddress = (PfTextView) itemView.findViewById(ViewIds.tvTypeAddress);
        // Status "1", compared case-sensitively, labels the row as the default address; any other
        // status, including null, gets the other-address label.
        tvTypeAddress.setText(kotlin.text.StringsKt.equals(coAddressListModelItem.getStatus(), "1", false) ? holder2.itemView.getResources().getString(R.string.default_address) : holder2.itemView.getResources().getString(R.string.other_address));
        ((PfTextView) itemView.findViewById(ViewIds.tvName)).setText(coAddressListModelItem.getName());
        ((PfTextView) itemView.findViewById(ViewIds.tvTag)).setText(coAddressListModelItem.getAddressTag());
        // Address, area and postal code reach the builder in that order, each only when
        // isNotNullOrEmpty accepts it, so absent parts are skipped; area and postal code go
        // through b.u with ", ".
        com.fueled.snippety.core.b richTextBuilder = new com.fueled.snippety.core.b();
        if (FormatExtensionsKt.isNotNullOrEmpty(coAddressListModelItem.getAddress())) {
            richTextBuilder.a(coAddressListModelItem.getAddress());
        }
        if (FormatExtensionsKt.isNotNullOrEmpty(coAddressListModelItem.getArea())) {
            richTextBuilder.a(b.u(", ", coAddressListModelItem.getArea()));
        }
        if (FormatExtensionsKt.isNotNullOrEmpty(coAddressListModelItem.getPostalcode())) {
            richTextBuilder.a(b.u(", ", coAddressListModelItem.getPostalcode()));
        }
        PfTextView tvAddress = (PfTextView) itemView.findViewById(ViewIds.tvAddress);
        b.l(tvAddress, "tvAddress");
        ViewExtensionsKt.applyText(tvAddress, richTextBuilder.c().toString());
        ((PfTextView) itemView.findViewById(ViewIds.tvDeliverCall)).setText(coAddressListModelItem.getMobile());
        PfTextView tvTypeAddress2 = (PfTextView) itemView.findViewById(ViewIds.tvTypeAddress);
        // The type label shows only at adapter positions 0 and 1, so every row from position 2 on
        // hides it.
        ViewExtensionsKt.setVisible(tvTypeAddress2, holder2.getBindingAdapterPosition() == 0 || holder2.getBindingAdapterPosition() == 1);
        // In mode "0" the radio mirrors status "1"; otherwise it is checked for selectedAddressId,
        // or whenever the list has one item. Delete is disabled on a status "1" row and marked
        // selected in mode "1" for the default or preselected id. Edit is disabled when
        // isNonServiceable is true. Listeners are recreated on each bind so they capture this
        // row's item.
        if (b.f(adapter.selectionMode, "0")) {
            ((RadioButton) itemView.findViewById(ViewIds.rbclick)).setChecked(kotlin.text.StringsKt.equals(coAddressListModelItem.getStatus(), "1", false));
        } else {
            ((RadioButton) itemView.findViewById(ViewIds.rbclick)).setChecked(b.f(adapter.selectedAddressId, coAddressListModelItem.getEntityId()) || adapter.getItemCount() == 1);
        }
        ((PfTextView) itemView.findViewById(ViewIds.tvDelete)).setEnabled(!kotlin.text.StringsKt.equals(coAddressListModelItem.getStatus(), "1", false));
        ((PfTextView) itemView.findViewById(ViewIds.tvDelete)).setSelected(b.f(adapter.selectionMode, "1") &&
            (b.f(adapter.defaultAddressId, coAddressListModelItem.getEntityId()) || b.f(adapter.preselectedAddressId, coAddressListModelItem.getEntityId())));
        ((PfTextView) itemView.findViewById(ViewIds.tvDelete)).setOnClickListener(new ItemClickListener(holder2, itemView, 1));
        ((PfTextView) itemView.findViewById(ViewIds.tvEdit)).setEnabled(!holder2.isNonServiceable(coAddressListModelItem.getCountry(), coAddressListModelItem.getCountryId(), coAddressListModelItem.getPostalcode()));
        ((PfTextView) itemView.findViewById(ViewIds.tvEdit)).setOnClickListener(new BrandClickListener(holder2, coAddressListModelItem, 1));
        ((ConstraintLayout) itemView.findViewById(ViewIds.clMain)).setOnClickListener(new AddressClickListener(adapter, itemView, holder2, coAddressListModelItem));
    }

    /**
     * Host callbacks; AddressClickListener fires onPositionSelected with the adapter position,
     * onAddNewAddress for a non-serviceable tap and onAddressChanged with the tapped item.
     */
    public interface AddressActionListener {
        void onAddressChanged(ShippingBillingAddress shippingBillingAddress);
        void onAddressDeleted(ShippingBillingAddress shippingBillingAddress);
        void onAddNewAddress();
        void onStatusChanged(int position, boolean isSelected);
        void onPositionSelected(int index);
    }
}
