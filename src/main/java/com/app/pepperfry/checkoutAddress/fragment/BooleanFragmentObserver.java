/*
 * Reacts to a Boolean LiveData emission on the checkout address screen by linking the billing
 * address to the shipping address. When the value is true, it reads the fragment's current
 * billing-address model and copies the shipping address id into the billing address's entity id. A
 * false value, a missing model or a missing billing address leaves everything as it was.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import androidx.lifecycle.Observer;

public final class BooleanFragmentObserver implements Observer {
    public final CheckoutAddressFragment fragment;

    public BooleanFragmentObserver(CheckoutAddressFragment checkoutAddressFragment) {
        this.fragment = checkoutAddressFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckoutAddressFragment checkoutAddressFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = CheckoutAddressFragment.DEFAULT_INDEX;
        ch.qos.logback.core.pattern.util.b.m(checkoutAddressFragment, "this$0");
        ch.qos.logback.core.pattern.util.b.l(bool, "it");
        if (bool.booleanValue()) {
            com.app.pepperfry.checkoutAddress.model.CoAddressModel bVar = checkoutAddressFragment.getViewModel6().billingAddressLiveData.getValue();
            // getValue returns null while the LiveData holds no model, and then nothing is
            // changed.
            if (bVar == null) {
                return;
            }
            com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress billingAddress = bVar.getBillingAddress();
            if (billingAddress != null) {
                com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress shippingAddress = bVar.getShippingAddress();
                // A missing shipping address sets the entity id to null rather than keeping an
                // older id.
                billingAddress.setEntityId(shippingAddress == null ? null : shippingAddress.getAddressId());
            }
        }
    }
}
