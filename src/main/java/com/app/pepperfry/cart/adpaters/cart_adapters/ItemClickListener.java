/*
 * Sends a view click to one of six handlers chosen by the kind fixed at construction. They open a
 * cart item, report an address status, open a deal image, place a call-us phone request, hand a
 * pin code tooltip to a helper, or select an order item. Owner and payload are cast differently in
 * each case, so each kind must be built with the matching pair. Several cases check for a null
 * value or a stale position and return early, so a click can have no effect.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.adapter.AddressListAdapter;
import com.app.pepperfry.clip.adapter.DealDataDelegate;
import com.app.pepperfry.clip.models.DealImage;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.databinding.PinCodeLayoutBinding;
import com.app.pepperfry.omnichannel.landing.adapterdelegate.CallUsBannerDelegate;
import com.app.pepperfry.omnichannel.landing.models.OCLandingItemModel;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.vip.models.pin_code.PinCodeMainModel;
import com.app.pepperfry.your_orders.models.OrderItem;
import com.app.pepperfry.your_orders.models.OrderItem2;
import com.app.pepperfry.your_orders.your_order_rd.ui.OrderRdBottomSheet;

/** Click listener shared by several adapters; {@code kind} selects the handler. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Chooses the case; 0 to 4 are handled explicitly and any other value takes the order-item
     * default.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object payload = this.payload;
        // Stays null unless the default case finds loaded order details, so handleItemClick can
        // receive a null order number.
        String str = null;
        Object owner = this.owner;
        switch (i) {
            case 0:
                CartItemAdapter.CartItemViewHolder cartItemViewHolder = (CartItemAdapter.CartItemViewHolder) owner;
                CartItemAdapter cartItemAdapter = (CartItemAdapter) payload;
                // getBindingAdapterPosition() returns -1 while the holder is not bound to a row.
                // Together with the size check this keeps the lookup in range: position 3 in a
                // three-item list is ignored.
                if (cartItemViewHolder.getBindingAdapterPosition() != -1 && cartItemAdapter.getCurrentList().size() > cartItemViewHolder.getBindingAdapterPosition()) {
                    CartItemAdapter.CartItemListener listener = cartItemAdapter.listener;
                    if (listener != null) {
                        int bindingAdapterPosition = cartItemViewHolder.getBindingAdapterPosition();
                        CartItemModel item = (CartItemModel) cartItemAdapter.getCurrentList().get(cartItemViewHolder.getBindingAdapterPosition());
                        listener.onItemClicked(item);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AddressListAdapter.AddressViewHolder addressViewHolder = (AddressListAdapter.AddressViewHolder) owner;
                View itemView = (View) payload;
                // Passes the holder's position and the current selected state of the tvDelete view
                // found inside the payload view.
                addressViewHolder.interaction.onStatusChanged(addressViewHolder.getBindingAdapterPosition(), ((PfTextView) itemView.findViewById(ViewIds.tvDelete)).isSelected());
                return;
            case 2:
                DealImage dealImage = (DealImage) owner;
                DealDataDelegate dealDataDelegate = (DealDataDelegate) payload;
                String url = dealImage.getUrl();
                // A deal image without a URL does nothing when clicked.
                if (url != null) {
                    dealDataDelegate.clipInteraction.onDealImageClicked(url);
                    return;
                }
                return;
            case 3:
                OCLandingItemModel oCLandingItemModel = (OCLandingItemModel) owner;
                CallUsBannerDelegate callUsBannerDelegate = (CallUsBannerDelegate) payload;
                String phoneNumber = oCLandingItemModel.getPhoneNumber();
                // No phone callback is made when the landing item has no phone number.
                if (phoneNumber != null) {
                    callUsBannerDelegate.interactionListener.onPhoneClicked(phoneNumber);
                    return;
                }
                return;
            case 4:
                PinCodeMainModel pinCodeMainModel = (PinCodeMainModel) owner;
                VipProductFragment vipProductFragment = (VipProductFragment) payload;
                // The assembly tooltip text and the info icon from the fragment's pin code layout
                // are both handed to the helper called below.
                String infoMessage = pinCodeMainModel.getTooltipAssembly();
                PinCodeLayoutBinding pinCodeLayoutBinding = vipProductFragment.pinCodeLayoutBinding;
                ImageView imageView = (ImageView) pinCodeLayoutBinding.ivInfo;
                ch.qos.logback.core.net.d.i(infoMessage, imageView);
                return;
            default:
                OrderRdBottomSheet orderRdBottomSheet = (OrderRdBottomSheet) owner;
                OrderItem orderItem = (OrderItem) payload;
                // The item's selected flag is read here and passed separately, along with the
                // order number from the sheet's details, or null when none are loaded.
                boolean selected = orderItem.isSelected();
                OrderItem2 orderItem2 = orderRdBottomSheet.orderDetails;
                if (orderItem2 != null) {
                    str = orderItem2.getOrderNumber();
                }
                orderRdBottomSheet.handleItemClick(orderItem, selected, str);
                return;
        }
    }
}
