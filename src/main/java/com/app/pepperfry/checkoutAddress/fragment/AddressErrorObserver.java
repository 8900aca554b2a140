/*
 * Observes a Boolean LiveData value and shows or hides an address error text on one of two
 * fragments, chosen by kind. Kind 0 targets AddressFragment's tvAddressError2 through its view
 * cache; any other kind targets addressError in AddNewAddressFragment's form binding. The owner is
 * cast without a check, so it must be the fragment type that matches kind.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class AddressErrorObserver implements Observer {
    public final int kind;
    public final BaseFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.owner;
        switch (i) {
            case 0:
                AddressFragment addressFragment = (AddressFragment) baseFragment;
                Boolean bool = (Boolean) obj;
                int i2 = AddressFragment.$stable;
                b.m(addressFragment, "this$0");
                PfTextView pfTextView = (PfTextView) addressFragment.findCachedViewById(ViewIds.tvAddressError2);
                b.l(bool, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView, bool);
                return;
            default:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) baseFragment;
                Boolean bool2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding binding = addNewAddressFragment.binding;
                // The form binding must be set before a value arrives; if it is null, this branch
                // does not return normally.
                if (binding != null) {
                    PfTextView pfTextView2 = binding.addressError;
                    b.l(bool2, "it");
                    ViewExtensionsKt.setVisibleOrGone(pfTextView2, bool2);
                    return;
                }
                b.w("binding");
                throw null;
        }
    }

    /**
     * kind picks the branch in onChanged; the owner is kept as a BaseFragment and cast only when a
     * value arrives.
     */
    public AddressErrorObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }
}
