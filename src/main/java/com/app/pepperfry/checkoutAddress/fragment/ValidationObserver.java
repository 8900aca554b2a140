/*
 * An Observer shared by three address screens, chosen by kind. Kinds 0 and 1 show or hide a
 * country error from a Boolean, on AddressFragment through its view cache or on
 * AddNewAddressFragment through its form binding. Any other kind takes a PincodeResponseBody and
 * enables AddressSelectionFragment's proceed button only when that response carries no address
 * error.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.databinding.FragmentAddressBinding;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class ValidationObserver implements Observer {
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
                PfTextView pfTextView = (PfTextView) addressFragment.findCachedViewById(ViewIds.tvCountryError);
                b.l(bool, "it");
                ViewExtensionsKt.setVisibleOrGone(pfTextView, bool);
                return;
            case 1:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) baseFragment;
                Boolean bool2 = (Boolean) obj;
                b.m(addNewAddressFragment, "this$0");
                AddressFormBinding addressBinding = addNewAddressFragment.binding;
                // If the form binding is null, this branch does not return normally.
                if (addressBinding != null) {
                    PfTextView pfTextView2 = addressBinding.countryError;
                    b.l(bool2, "it");
                    ViewExtensionsKt.setVisibleOrGone(pfTextView2, bool2);
                    return;
                }
                b.w("binding");
                throw null;
            default:
                AddressSelectionFragment addressSelectionFragment = (AddressSelectionFragment) baseFragment;
                PincodeResponseBody pincodeResponseBody = (PincodeResponseBody) obj;
                b.m(addressSelectionFragment, "this$0");
                FragmentAddressBinding selectionBinding = addressSelectionFragment.binding;
                if (selectionBinding != null) {
                    // The response must not be null. If getAddressError() returns null, the button
                    // is enabled; any non-null error, even an empty one, disables it.
                    selectionBinding.bottomBar.proceedButton.setEnabled(pincodeResponseBody.getAddressError() == null);
                    return;
                }
                b.w("binding");
                throw null;
        }
    }

    /**
     * kind picks the branch in onChanged, and the owner must be the fragment type that the branch
     * casts to.
     */
    public ValidationObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.owner = baseFragment;
    }
}
