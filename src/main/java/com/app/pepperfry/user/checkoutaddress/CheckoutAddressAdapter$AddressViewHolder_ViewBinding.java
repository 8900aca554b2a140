/*
 * Looks up the required card_details_layout view under source through ButterKnife's Utils and
 * casts it to ConstraintLayout, which throws if the view is absent or of another type.
 */
package com.app.pepperfry.user.checkoutaddress;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;

public class CheckoutAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {

    public CheckoutAddressAdapter$AddressViewHolder_ViewBinding(CheckoutAddressAdapter$AddressViewHolder target,
            View source) {
        ConstraintLayout cardDetailsLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.card_details_layout, "field 'cardDetailsLayout'"),
                R.id.card_details_layout, "field 'cardDetailsLayout'", ConstraintLayout.class);
        // The holder has no field to receive the view, so binding always fails here.
        throw null;
    }

    /**
     * Empty, because the constructor keeps no references that would need clearing.
     */
    @Override
    public void unbind() {
    }
}
