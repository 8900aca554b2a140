/*
 * Abstract holder for AddressModel items whose only constructor passes null up to the
 * BindingViewHolder constructor.
 */
package com.app.pepperfry.user.checkoutaddress;

import com.app.pepperfry.home.main.legacy.util.BindingViewHolder;
import com.app.pepperfry.user.account.model.AddressModel;

abstract class CheckoutAddressAdapter$AddressViewHolder extends BindingViewHolder<AddressModel> {

    protected CheckoutAddressAdapter$AddressViewHolder() {
        super(null);
    }
}
