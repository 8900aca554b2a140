/*
 * Watches the add-address pin code field and checks a pin once its trimmed text is exactly six
 * characters long. In address-book mode it acts only while AddressTypeSpinnerListener has marked
 * index 0 as chosen. A six-character code starting with 0 makes the pin code info text visible.
 * Any other six-character code runs validatePincode, but only if the view model accepts it.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel;
import com.app.pepperfry.databinding.AddressFormBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class PinCodeValidationWatcher implements TextWatcher {
    public final AddNewAddressFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PinCodeValidationWatcher(AddNewAddressFragment addNewAddressFragment) {
        this.fragment = addNewAddressFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AddNewAddressFragment addNewAddressFragment = this.fragment;
        // Example: address-book mode with type index 2 chosen sets isDefaultPosition to false, so
        // no check runs at all.
        if (addNewAddressFragment.getAddressViewModel().addressBookMode && !this.fragment.isDefaultPosition) {
            return;
        }
        // Example: " 40001 " trims to 5 characters and is skipped. Other lengths do nothing, and
        // this includes not hiding info text shown earlier.
        if (kotlin.text.StringsKt.trim(String.valueOf(editable)).toString().length() == 6) {
            AddNewAddressFragment addNewAddressFragment2 = this.fragment;
            AddressFormBinding addressFormBinding = addNewAddressFragment2.binding;
            if (addressFormBinding == null) {
                b.w("binding");
                throw null;
            }
            // A pin code starting with "0" only shows the info text
            if (kotlin.text.StringsKt.startsWith(String.valueOf(addressFormBinding.etPinCode.getText()), "0", false)) {
                // The check reads etPinCode's untrimmed text, so " 012345" does not count as
                // starting with 0.
                AddressFormBinding addressFormBinding2 = this.fragment.binding;
                if (addressFormBinding2 != null) {
                    ViewExtensionsKt.makeVisible(addressFormBinding2.tvPinCodeInfo);
                    return;
                } else {
                    b.w("binding");
                    throw null;
                }
            } else {
                CheckoutAddressViewModel viewModel = addNewAddressFragment2.getAddressViewModel();
                AddressFormBinding addressFormBinding3 = this.fragment.binding;
                if (addressFormBinding3 == null) {
                    b.w("binding");
                    throw null;
                }
                // The view model checks the raw field text once more, and validatePincode runs
                // only if that check passes.
                if (viewModel.isValidInput(String.valueOf(addressFormBinding3.etPinCode.getText()))) {
                    this.fragment.validatePincode();
                }
            }
        }
    }
}
