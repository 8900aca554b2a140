/*
 * Shows checkout addresses in a RecyclerView list, marks the selected one with a radio button, and
 * offers edit, delete and WhatsApp opt-in controls on each row. updateAddresses stores the
 * selection and flow state in public fields and replaces the list. onBindViewHolder reads those
 * fields for every row and wires small listener classes, which write back to selectedId or
 * selectedPosition and mostly call notifyDataSetChanged so all rows redraw. Events leave the
 * adapter through AddressInteraction. The view holder is an inner class, so its service-area check
 * always reads the adapter's current flowType and keyType.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.model.animatable.k;
import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.ClickRouter;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.common.util.FieldValidator;
import com.app.pepperfry.common.view.widgets.PfButton;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemAddressListRdBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for displaying checkout address list items with shipping/billing selection capabilities.
 *
 * @property interaction Interface for handling address interactions
 * @property selectedId Currently selected address ID
 * @property flowType Current checkout flow type
 * @property keyType Current address type ("0" for shipping, "1" for billing)
 * @property lastShippingId Previously selected shipping address ID
 * @property lastBillingId Previously selected billing address ID
 * @property selectedPosition Position of the item whose delete confirmation is shown
 */
public final class CheckoutAddressAdapter extends ListAdapter<ShippingBillingAddress, CheckoutAddressAdapter.AddressViewHolder> {
    /** Interface for handling address-related interactions */
    public interface AddressInteraction {
        /**
         * Receives an entity id and a flag: RadioClickListener passes true, while
         * SelectClickListener passes the delete text's selected state.
         */
        void onAddressSelected(String addressId, boolean isSelected);

        /**
         * Called from a row tap with the address, the opt-in check box state and the row's adapter
         * position.
         */
        void onAddressChecked(ShippingBillingAddress item, boolean isChecked, int position);

        /**
         * Called from the opt-in check box, whose listener is attached only when keyType is "0".
         */
        void onCheckoutToggle(boolean isChecked);

        void onAddressEdit(ShippingBillingAddress item);

        /**
         * Called when a tapped address fails the service-area check.
         */
        void onAddAddress();
    }

    public final AddressInteraction interaction;
    /**
     * Compared with each row's getEntityId() to decide which radio is checked and which row may
     * show the opt-in panel.
     */
    public String selectedId = "";
    /**
     * "0" turns the service-area check off; "1" is the only value for which CheckClickListener
     * handles row taps.
     */
    public String flowType = "";
    /**
     * Besides choosing the header text, "0" turns on the service-area check and attaches the
     * opt-in check box listener.
     */
    public String keyType = "";
    public String lastShippingId = "";
    public String lastBillingId = "";
    /**
     * -1 means no row shows its delete panel; any other value shows the panel only on the row at
     * that adapter position.
     */
    public int selectedPosition = -1;

    /** DiffUtil callback for efficient list updates */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback<ShippingBillingAddress> {
        @Override
        public boolean areItemsTheSame(ShippingBillingAddress oldItem, ShippingBillingAddress newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ShippingBillingAddress oldItem, ShippingBillingAddress newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public CheckoutAddressAdapter(AddressInteraction interaction) {
        super(new AddressDiffCallback());
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        this.interaction = interaction;
    }

    /**
     * Updates the address list with new data and configuration.
     *
     * @param addresses New list of addresses
     * @param entityId Currently selected entity ID
     * @param flowType Current checkout flow type
     * @param keyType Current address type
     * @param lastShippingId Previous shipping address ID
     * @param lastBillingId Previous billing address ID
     */
    public void updateAddresses(List<ShippingBillingAddress> addresses,
                                String entityId,
                                String flowType,
                                String keyType,
                                String lastShippingId,
                                String lastBillingId) {
        Intrinsics.checkNotNullParameter(entityId, "entityId");
        Intrinsics.checkNotNullParameter(flowType, "flowType");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        Intrinsics.checkNotNullParameter(lastShippingId, "lastShippingId");
        Intrinsics.checkNotNullParameter(lastBillingId, "lastBillingId");
        this.selectedId = entityId;
        this.flowType = flowType;
        this.keyType = keyType;
        this.lastShippingId = lastShippingId;
        this.lastBillingId = lastBillingId;
        // Clearing first makes the differ drop the old list, so the new one is inserted whole
        // instead of being diffed against it. A null addresses argument leaves the adapter empty.
        submitList(null);
        // A new mutable copy is submitted, so later changes to the caller's list do not reach the
        // adapter's list.
        submitList(addresses != null ? CollectionsKt.toMutableList(addresses) : null);
        // Closes any open delete panel; notifyDataSetChanged then rebinds every row against the
        // new field values.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = d0.b(parent, R.layout.item_address_list_rd, parent, false);
        // id of the child view that is looked up next; used in the error message when it is missing
        int missingId = R.id.btCancel;
        // Children are looked up one at a time, and the first missing child ends the chain and
        // falls through to the exception below.
        PfButton btCancel = ViewBindings.findChildViewById(view, R.id.btCancel);
        if (btCancel != null) {
            missingId = R.id.btDelete;
            PfButton btDelete = ViewBindings.findChildViewById(view, R.id.btDelete);
            if (btDelete != null) {
                missingId = R.id.clDelete;
                ConstraintLayout clDelete = ViewBindings.findChildViewById(view, R.id.clDelete);
                if (clDelete != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.guideline;
                    // guideline and separator are only checked for presence and are not passed
                    // into the binding.
                    if (ViewBindings.findChildViewById(view, R.id.guideline) != null) {
                        missingId = R.id.layoutWhatsUpPromotion;
                        View promotionView = ViewBindings.findChildViewById(view, R.id.layoutWhatsUpPromotion);
                        if (promotionView != null) {
                            k whatsUpPromotion = k.a(promotionView);
                            missingId = R.id.rbClick;
                            RadioButton rbClick = ViewBindings.findChildViewById(view, R.id.rbClick);
                            if (rbClick != null) {
                                missingId = R.id.separator;
                                if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                                    missingId = R.id.tvAddress;
                                    PfTextView tvAddress = ViewBindings.findChildViewById(view, R.id.tvAddress);
                                    if (tvAddress != null) {
                                        missingId = R.id.tvDelete;
                                        PfTextView tvDelete = ViewBindings.findChildViewById(view, R.id.tvDelete);
                                        if (tvDelete != null) {
                                            missingId = R.id.tvDeleteMessage;
                                            PfTextView tvDeleteMessage = ViewBindings.findChildViewById(view, R.id.tvDeleteMessage);
                                            if (tvDeleteMessage != null) {
                                                missingId = R.id.tvDeliverCall;
                                                PfTextView tvDeliverCall = ViewBindings.findChildViewById(view, R.id.tvDeliverCall);
                                                if (tvDeliverCall != null) {
                                                    missingId = R.id.tvEdit;
                                                    PfTextView tvEdit = ViewBindings.findChildViewById(view, R.id.tvEdit);
                                                    if (tvEdit != null) {
                                                        missingId = R.id.tvName;
                                                        PfTextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
                                                        if (tvName != null) {
                                                            missingId = R.id.tvTag;
                                                            PfTextView tvTag = ViewBindings.findChildViewById(view, R.id.tvTag);
                                                            if (tvTag != null) {
                                                                missingId = R.id.tvTypeAddress;
                                                                PfTextView tvTypeAddress = ViewBindings.findChildViewById(view, R.id.tvTypeAddress);
                                                                if (tvTypeAddress != null) {
                                                                    ItemAddressListRdBinding binding = new ItemAddressListRdBinding(root, btCancel, btDelete, clDelete,
                                                                            root, whatsUpPromotion, rbClick, tvAddress, tvDelete, tvDeleteMessage,
                                                                            tvDeliverCall, tvEdit, tvName, tvTag, tvTypeAddress);
                                                                    return new AddressViewHolder(binding, interaction);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tvEdit throws with tvEdit's resource name, because
        // missingId was set to it just before that lookup.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShippingBillingAddress coAddressListModelItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(coAddressListModelItem, "getItem(position)");

        // Header text: with keyType "0" and a non-empty lastShippingId, the first row reads
        // delivering_to; with keyType "1" it reads billing_to. Every other row, and row 0 in any
        // other case, reads other_address.
        holder.binding.tvTypeAddress.setText((FormatExtensionsKt.isNotEmptyString(lastShippingId) && Intrinsics.areEqual(keyType, "0") && (holder.getBindingAdapterPosition() == 0)) ?
                holder.itemView.getResources().getString(R.string.delivering_to) : (Intrinsics.areEqual(keyType, "1") && (holder.getBindingAdapterPosition() == 0)) ?
                holder.itemView.getResources().getString(R.string.billing_to) : holder.itemView.getResources().getString(R.string.other_address));
        holder.binding.tvName.setText(coAddressListModelItem.getName());
        holder.binding.tvTag.setText(coAddressListModelItem.getAddressTag());

        // Address, city and pincode are each added only when non-empty, with city and pincode
        // prefixed by ", ", giving for example "12 Park St, Pune, 411001".
        com.fueled.snippety.core.b build = new com.fueled.snippety.core.b();
        if (FormatExtensionsKt.isNotEmptyString(coAddressListModelItem.getAddress())) {
            build.a(coAddressListModelItem.getAddress());
        }
        if (FormatExtensionsKt.isNotEmptyString(coAddressListModelItem.getCity())) {
            build.a(", " + coAddressListModelItem.getCity());
        }
        if (FormatExtensionsKt.isNotEmptyString(coAddressListModelItem.getPincode())) {
            build.a(", " + coAddressListModelItem.getPincode());
        }
        PfTextView addressView = holder.binding.tvAddress;
        Intrinsics.checkNotNullExpressionValue(addressView, "tvAddress");
        ViewExtensionsKt.setTextValue(addressView, build.c().toString());
        // Only the row at selectedPosition shows its delete panel, and -1 hides it on every row.
        ViewExtensionsKt.setVisible(holder.binding.clDelete, selectedPosition == holder.getBindingAdapterPosition());
        ((CheckBox) holder.binding.layoutWhatsUpPromotion.b).setOnCheckedChangeListener(null);
        ((CheckBox) holder.binding.layoutWhatsUpPromotion.b).setChecked(coAddressListModelItem.isWhatsappOptIn());

        holder.binding.tvDeliverCall.setText(coAddressListModelItem.getMobile());
        if (Intrinsics.areEqual(keyType, "0") && FormatExtensionsKt.isNotEmptyString(lastShippingId)) {
            // With a previous shipping address, the first two rows show a header (delivering_to,
            // then other_address); otherwise only the first row does.
            ViewExtensionsKt.setVisible(holder.binding.tvTypeAddress, holder.getBindingAdapterPosition() == 0 || holder.getBindingAdapterPosition() == 1);
        } else {
            ViewExtensionsKt.setVisible(holder.binding.tvTypeAddress, holder.getBindingAdapterPosition() == 0);
        }
        // The radio follows selectedId, not the user's touch, since the holder makes it
        // unclickable.
        holder.binding.rbClick.setChecked(Intrinsics.areEqual(selectedId, coAddressListModelItem.getEntityId()));
        // && binds tighter than ||, so a one-row list shows the opt-in panel for any keyType. With
        // more rows, the panel needs keyType "0" and the selected row.
        ViewExtensionsKt.setVisible((ConstraintLayout) holder.binding.layoutWhatsUpPromotion.c, Intrinsics.areEqual(keyType, "0") && Intrinsics.areEqual(selectedId, coAddressListModelItem.getEntityId()) || getItemCount() == 1);
        // The flag is true for the last shipping address, the last billing address or a default
        // one (isDefault "1", compared case-sensitively). For those, tapping delete reports the
        // selection at once; for any other address it opens the delete panel.
        holder.binding.tvDelete.setOnClickListener(new RadioClickListener(Intrinsics.areEqual(lastShippingId, coAddressListModelItem.getEntityId()) || (Intrinsics.areEqual(lastBillingId, coAddressListModelItem.getEntityId()) || StringsKt.equals(coAddressListModelItem.getIsDefault(), "1", false)), holder, coAddressListModelItem, this));
        // The delete panel's confirm button reports the row and closes the panel.
        holder.binding.btDelete.setOnClickListener(new SelectClickListener(holder, coAddressListModelItem, holder.binding, this));
        // Cancel hides the panel directly through action code 0.
        holder.binding.btCancel.setOnClickListener(new ActionClickListener(holder.binding, 0));
        // Editing is disabled for addresses that fail the service-area check, which can only
        // happen when flowType is not "0" and keyType is "0".
        holder.binding.tvEdit.setEnabled(!holder.isOutsideServiceArea(coAddressListModelItem.getCountry(), coAddressListModelItem.getCountryCode(), coAddressListModelItem.getPincode()));
        holder.binding.tvEdit.setOnClickListener(new ClickRouter(holder, coAddressListModelItem, 1));
        // The old check box listener was cleared before its state was restored above, so restoring
        // a recycled holder's state does not fire the previous row's callback. A new listener is
        // attached here only for keyType "0".
        if (Intrinsics.areEqual(keyType, "0")) {
            ((CheckBox) holder.binding.layoutWhatsUpPromotion.b).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b) {
                    // Checking the box enables edit and checks the radio, and unchecking disables
                    // edit and clears the radio; selectedId is left unchanged either way.
                    if (b) {
                        holder.binding.tvEdit.setEnabled(true);
                        holder.binding.rbClick.setChecked(true);
                        holder.interaction.onCheckoutToggle(true);
                    } else {
                        holder.binding.tvEdit.setEnabled(false);
                        holder.binding.rbClick.setChecked(false);
                        holder.interaction.onCheckoutToggle(false);
                    }
                }
            });
        }
        // A new CheckClickListener on each bind ties the row tap to the item currently shown in
        // this holder.
        holder.binding.clAddressItem.setOnClickListener(new CheckClickListener(this, holder.binding, holder, coAddressListModelItem));
    }

    /**
     * ViewHolder for address items.
     *
     * @property binding The view binding for the item layout
     * @property interaction The address interaction callback
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public static final int POSITION_DEFAULT = 0;
        public final ItemAddressListRdBinding binding;
        public final AddressInteraction interaction;

        public AddressViewHolder(@NonNull ItemAddressListRdBinding binding, AddressInteraction addressInteraction) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(addressInteraction, "interaction");
            this.binding = binding;
            this.interaction = addressInteraction;
            // With the radio not clickable, taps fall through to the row's click listener, which
            // decides the selection.
            this.binding.rbClick.setClickable(false);
            // Delete and opt-in panels start hidden, and onBindViewHolder sets their visibility
            // for each row.
            ViewExtensionsKt.hide(this.binding.clDelete);
            ViewExtensionsKt.hide((ConstraintLayout) this.binding.layoutWhatsUpPromotion.c);
            ViewExtensionsKt.updateMargins(this.binding.tvDeleteMessage, 0, 0, 7);
        }

        /**
         * Checks if an address is outside the service area.
         * @param formattedCountry Country of the address
         * @param countryCode Country code
         * @param postcode Postal code
         * @return true if the address is outside the service area
         */
        public final boolean isOutsideServiceArea(String formattedCountry, String countryCode, String postcode) {
            // Returns false whenever flowType is "0" or keyType is not "0". Otherwise the address
            // counts as outside if any field is blank, the pincode fails
            // FieldValidator.isValidPincode, or the trimmed country is not India or the trimmed
            // code is not IN (both case-insensitive). For example, " india " with "in" and a valid
            // pincode is inside, while "Nepal" is outside.
            return !Intrinsics.areEqual(CheckoutAddressAdapter.this.flowType, "0") && Intrinsics.areEqual(CheckoutAddressAdapter.this.keyType, "0") && (
                    FormatExtensionsKt.isBlankString(postcode) || FormatExtensionsKt.isBlankString(formattedCountry) || FormatExtensionsKt.isBlankString(countryCode) || !FieldValidator.isValidPincode(postcode) || (!StringsKt.equals(formattedCountry == null ? null : StringsKt.trim(formattedCountry).toString(), "India", true) ||
                            !StringsKt.equals(countryCode == null ? null : StringsKt.trim(countryCode).toString(), "IN", true)));
        }
    }
}
