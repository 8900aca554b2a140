/*
 * After each edit of the address screen's pin code field, recomputes the apply button and the
 * clear icon. The apply button is enabled whenever the view model accepts the text. The clear icon
 * is hidden first, and then the apply button's visibility is decided, followed by the icon's own
 * visibility. Each of those steps reads the state left by the step before it.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

public final class PinCodeTextWatcher implements TextWatcher {
    public final AddressFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public PinCodeTextWatcher(AddressFragment addressFragment) {
        this.fragment = addressFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AddressFragment addressFragment = this.fragment;
        int tvApply = ViewIds.tvApply;
        ((PfTextView) addressFragment.findCachedView(tvApply)).setEnabled(this.fragment.getAddressViewModel().isValidInput(String.valueOf(((PfEditText) this.fragment.findCachedView(ViewIds.etPinCode)).getText())));
        AddressFragment addressFragment2 = this.fragment;
        int ivPincodeCancel = ViewIds.ivPincodeCancel;
        // The icon is hidden before the checks below because both of them read its current
        // visibility.
        ViewExtensionsKt.hide((AppCompatImageView) addressFragment2.findCachedView(ivPincodeCancel));
        // The apply button is visible only for valid input, with the clear icon at GONE (8) and
        // address-book mode off.
        ViewExtensionsKt.setVisibleOrGone((PfTextView) this.fragment.findCachedView(tvApply), this.fragment.getAddressViewModel().isValidInput(String.valueOf(((PfEditText) this.fragment.findCachedView(ViewIds.etPinCode)).getText())) && ((AppCompatImageView) this.fragment.findCachedView(ivPincodeCancel)).getVisibility() == 8 && !this.fragment.getAddressViewModel().addressBookMode);
        // This depends on the visibility just set on the apply button. Example: a valid pin in
        // address-book mode makes the apply button gone and the icon shown. Invalid input leaves
        // both gone.
        ViewExtensionsKt.setVisibleOrGone((AppCompatImageView) this.fragment.findCachedView(ivPincodeCancel), this.fragment.getAddressViewModel().isValidInput(String.valueOf(((PfEditText) this.fragment.findCachedView(ViewIds.etPinCode)).getText())) && ((PfTextView) this.fragment.findCachedView(tvApply)).getVisibility() == 8);
    }
}
