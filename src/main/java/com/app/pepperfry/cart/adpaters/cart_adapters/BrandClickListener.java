package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.View;

import com.app.pepperfry.checkoutAddress.adapter.AddressListAdapter;
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress;
import com.app.pepperfry.checkoutNew.adapter.EmiCardAdapter;
import com.app.pepperfry.emi.model.EmiBreakupData;
import com.app.pepperfry.homeRd.adapter.BrandAdapter;
import com.app.pepperfry.homeRd.models.HomeItemImage;
import com.app.pepperfry.homeRd.models.RankedItem;

import java.util.List;

/**
 * Row clicks of three lists, chosen by kind: 1 opens the address form for the row's address (edit link),
 * 2 expands or collapses an EMI card row, 3 opens a brand tile's link.
 */
public final class BrandClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public BrandClickListener(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                AddressListAdapter.AddressViewHolder holder = (AddressListAdapter.AddressViewHolder) owner;
                // The list screen's onAddressDeleted is its edit handler (opens the form with is_edit_address).
                holder.interaction.onAddressDeleted((ShippingBillingAddress) payload);
                return;
            }
            case 2: {
                EmiBreakupData.EmiInstallment item = (EmiBreakupData.EmiInstallment) owner;
                item.expanded ^= true;
                // The row's card form and bank list follow the flag on rebind.
                ((EmiCardAdapter) payload).notifyDataSetChanged();
                return;
            }
            default: {
                BrandAdapter adapter = (BrandAdapter) owner;
                List<HomeItemImage> images = ((RankedItem) payload).getImages();
                // As for the other ranked tiles, the first image carries the link (null without one).
                HomeItemImage image = images != null && !images.isEmpty() ? images.get(0) : null;
                adapter.interaction.onUrlClicked(image != null ? image.getNavigationUrl() : null);
            }
        }
    }
}
